/*
 * Binds a three-image holder's three image views to its inflated layout. unbind nulls all three
 * and refuses a second call by throwing.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeCategoryUtils$View4Hodler_ViewBinding implements Unbinder {
    private NewHomeCategoryUtils.View4Hodler target;

    public NewHomeCategoryUtils$View4Hodler_ViewBinding(NewHomeCategoryUtils.View4Hodler target, View source) {
        this.target = target;

        // All three images are required, so a layout missing any of them fails at bind time even
        // if fewer than three services are shown.
        target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv_gov_service41, "field 'sdv1'", SimpleDraweeView.class);
        target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv_gov_service42, "field 'sdv2'", SimpleDraweeView.class);
        target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv_gov_service43, "field 'sdv3'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        NewHomeCategoryUtils.View4Hodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdv1 = null;
        target.sdv2 = null;
        target.sdv3 = null;
    }
}
