/*
 * Binds the activity's recycler view and ad image fields from its view tree, and unbind nulls
 * both, so callbacks that run after teardown, such as the delayed load-more in
 * CommonwealMainActivity, see null.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class CommonwealMainActivity_ViewBinding implements Unbinder {
    private CommonwealMainActivity target;

    public CommonwealMainActivity_ViewBinding(CommonwealMainActivity target) {
        // The decor view is the window's root, so both ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CommonwealMainActivity_ViewBinding(CommonwealMainActivity target, View source) {
        this.target = target;

        target.recyclerViewchild = Utils.findRequiredViewAsType(source, R.id.recyclerViewchild, "field 'recyclerViewchild'", PullToRefreshRecyclerView.class);
        target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        CommonwealMainActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewchild = null;
        target.imgAd = null;
    }
}
