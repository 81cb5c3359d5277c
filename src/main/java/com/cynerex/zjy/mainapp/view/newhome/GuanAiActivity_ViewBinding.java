/*
 * Connects GuanAiActivity's two annotated view fields to the views with ids sdv_category_guanai
 * and rv_category_guanai, and sets both back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class GuanAiActivity_ViewBinding implements Unbinder {
    private GuanAiActivity target;

    public GuanAiActivity_ViewBinding(GuanAiActivity target) {
        // The lookup starts at the window's decor view, so any view in the activity's layout can
        // be reached.
        this(target, target.getWindow().getDecorView());
    }

    public GuanAiActivity_ViewBinding(GuanAiActivity target, View source) {
        this.target = target;

        target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_category_guanai, "field 'sdv'", SimpleDraweeView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.rv_category_guanai, "field 'gv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GuanAiActivity target = this.target;
        // A null target means unbind has already run. Repeating it throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdv = null;
        target.gv = null;
    }
}
