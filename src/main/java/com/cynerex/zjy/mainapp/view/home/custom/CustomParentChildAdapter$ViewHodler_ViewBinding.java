/*
 * Binds the four views of a CustomParentChildAdapter.ViewHodler from an inflated item layout and
 * clears them again. The constructor assigns each holder field from the view found by id under
 * source. unbind nulls those fields and drops its target, so a second unbind call throws.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class CustomParentChildAdapter$ViewHodler_ViewBinding implements Unbinder {
    private CustomParentChildAdapter.ViewHodler target;

    public CustomParentChildAdapter$ViewHodler_ViewBinding(CustomParentChildAdapter.ViewHodler target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. A layout that lacks any of these four ids therefore fails when it is bound,
        // not later.
        target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
        target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
        target.addImg = Utils.findRequiredView(source, R.id.add_img, "field 'addImg'");
        target.fl = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CustomParentChildAdapter.ViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmet_service_items_child_img = null;
        target.fragmet_service_items_child_name = null;
        target.addImg = null;
        target.fl = null;
    }
}
