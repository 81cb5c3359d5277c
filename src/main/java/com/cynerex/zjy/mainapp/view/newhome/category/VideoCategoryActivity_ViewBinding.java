/*
 * Binds the activity's rv field to the RecyclerView with id rv_zhuanti and sets it back to null on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches the given root view.
 */
package com.cynerex.zjy.mainapp.view.newhome.category;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class VideoCategoryActivity_ViewBinding implements Unbinder {
    private VideoCategoryActivity target;

    @UiThread
    public VideoCategoryActivity_ViewBinding(VideoCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCategoryActivity_ViewBinding(VideoCategoryActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_zhuanti, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCategoryActivity target = this.target;
        // The first unbind nulls target, so a second call fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
