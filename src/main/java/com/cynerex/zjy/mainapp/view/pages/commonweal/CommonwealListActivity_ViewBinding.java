/*
 * Binds and releases the single recycler view field of CommonwealListActivity in ButterKnife's
 * generated pattern: the constructor finds rv_depart_actions under the given root and assigns it,
 * and unbind sets it back to null.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cynerex.zjy.R;

public class CommonwealListActivity_ViewBinding implements Unbinder {
    private CommonwealListActivity target;

    public CommonwealListActivity_ViewBinding(CommonwealListActivity target) {
        // The window's decor view is the root of the whole activity, so the lookup covers its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public CommonwealListActivity_ViewBinding(CommonwealListActivity target, View source) {
        this.target = target;

        target.mRvDepartActions = Utils.findRequiredViewAsType(source, R.id.rv_depart_actions, "field 'mRvDepartActions'", PullToRefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonwealListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvDepartActions = null;
    }
}
