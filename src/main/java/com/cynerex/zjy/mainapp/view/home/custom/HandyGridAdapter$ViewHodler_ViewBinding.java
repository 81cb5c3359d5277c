/*
 * Binds the four views of a HandyGridAdapter.ViewHodler from an inflated item layout and clears
 * them again. The constructor assigns each field from the view found by id under source. unbind
 * nulls those fields and the stored target, so calling unbind twice throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class HandyGridAdapter$ViewHodler_ViewBinding implements Unbinder {
    private HandyGridAdapter.ViewHodler target;

    public HandyGridAdapter$ViewHodler_ViewBinding(HandyGridAdapter.ViewHodler target, View source) {
        this.target = target;

        target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
        target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
        // delete_img is looked up without a type check and stays a plain View. The other lookups
        // also verify the view's class.
        target.delete_img = Utils.findRequiredView(source, R.id.delete_img, "field 'delete_img'");
        target.fl = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HandyGridAdapter.ViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmet_service_items_child_img = null;
        target.fragmet_service_items_child_name = null;
        target.delete_img = null;
        target.fl = null;
    }
}
