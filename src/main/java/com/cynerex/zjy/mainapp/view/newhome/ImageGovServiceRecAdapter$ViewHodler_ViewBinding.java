/*
 * Connects one ViewHodler's sdv_item_iamge_rect field to the view with the same id inside a single
 * row view, and sets it back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ImageGovServiceRecAdapter$ViewHodler_ViewBinding implements Unbinder {
    private ImageGovServiceRecAdapter.ViewHodler target;

    /**
     * Only this form exists: the source is a holder's row view, not an activity window.
     */
    public ImageGovServiceRecAdapter$ViewHodler_ViewBinding(ImageGovServiceRecAdapter.ViewHodler target, View source) {
        this.target = target;

        target.sdv_item_iamge_rect = Utils.findRequiredViewAsType(source, R.id.sdv_item_iamge_rect, "field 'sdv_item_iamge_rect'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ImageGovServiceRecAdapter.ViewHodler target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdv_item_iamge_rect = null;
    }
}
