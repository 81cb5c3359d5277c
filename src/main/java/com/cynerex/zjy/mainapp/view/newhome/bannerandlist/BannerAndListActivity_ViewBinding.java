/*
 * Generated view binding for `BannerAndListActivity`. It resolves the list, the banner container
 * and the refresh layout by id under the root view and assigns them to the activity's fields. A
 * missing view or wrong type throws. `unbind` nulls the fields and can run only once.
 */
package com.cynerex.zjy.mainapp.view.newhome.bannerandlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class BannerAndListActivity_ViewBinding implements Unbinder {
  private BannerAndListActivity target;

  @UiThread
  public BannerAndListActivity_ViewBinding(BannerAndListActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerAndListActivity_ViewBinding(BannerAndListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_banner_list, "field 'rv'", RecyclerView.class);
    // Bound as a plain `View` without a type check. The activity uses it only as the root for the
    // banner helper.
    target.layoutDeclareBanner = Utils.findRequiredView(source, R.id.layout_declare_banner, "field 'layoutDeclareBanner'");
    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", RefreshRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerAndListActivity target = this.target;
    // Unbinding twice throws because `target` was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.layoutDeclareBanner = null;
    target.mRefreshLatyout = null;
  }
}
