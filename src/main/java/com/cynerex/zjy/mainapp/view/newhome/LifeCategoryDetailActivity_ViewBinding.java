/*
 * Connects LifeCategoryDetailActivity's two view fields to the views with ids sdv_category_detail
 * and rv, and sets both back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class LifeCategoryDetailActivity_ViewBinding implements Unbinder {
    private LifeCategoryDetailActivity target;

    public LifeCategoryDetailActivity_ViewBinding(LifeCategoryDetailActivity target) {
        // The lookup starts at the window's decor view, so it covers the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    public LifeCategoryDetailActivity_ViewBinding(LifeCategoryDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, when the id is absent or the view has
        // another type. A layout missing either view stops binding here.
        target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_category_detail, "field 'sdv'", SimpleDraweeView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LifeCategoryDetailActivity target = this.target;
        // The first unbind sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdv = null;
        target.rv = null;
    }
}
