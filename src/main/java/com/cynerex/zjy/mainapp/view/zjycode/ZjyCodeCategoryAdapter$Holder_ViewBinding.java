/*
 * Binds and unbinds the three views of one ZjyCodeCategoryAdapter.Holder within its row, with the
 * same lookup and release steps as the activity binding but scoped to a single item view.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ZjyCodeCategoryAdapter$Holder_ViewBinding implements Unbinder {
    private ZjyCodeCategoryAdapter.Holder target;

    public ZjyCodeCategoryAdapter$Holder_ViewBinding(ZjyCodeCategoryAdapter.Holder target, View source) {
        this.target = target;

        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item_zjy_code_category, "field 'll_item'", LinearLayout.class);
        target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_item_zjy_code_category, "field 'sdv'", SimpleDraweeView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_item_zjy_code_category, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        ZjyCodeCategoryAdapter.Holder target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_item = null;
        target.sdv = null;
        target.tv_name = null;
    }
}
