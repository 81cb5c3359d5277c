/*
 * Binds the views of the department detail activity's layout to that activity's fields, and clears
 * them again on unbind. The constructor searches a root view for each id, and unbind later sets
 * the same fields back to null. The two steps must run in that order, once each.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class DepartmentsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; the null value afterwards is what marks the
   * bindings as cleared.
   */
  private DepartmentsDetailActivity target;

  @UiThread
  public DepartmentsDetailActivity_ViewBinding(DepartmentsDetailActivity target) {
    // Without an explicit root, the lookup starts from the window's decor view, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentsDetailActivity_ViewBinding(DepartmentsDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from the layout or the view
    // is not of the given class, so the layout and these field types must stay in step.
    target.page_view_box = Utils.findRequiredViewAsType(source, R.id.page_view_box, "field 'page_view_box'", LinearLayout.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mRvDepartActions = Utils.findRequiredViewAsType(source, R.id.rv_depart_actions, "field 'mRvDepartActions'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentsDetailActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.page_view_box = null;
    target.mImgLogo = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mRvDepartActions = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mSwipeRefreshLayout = null;
    target.appBarLayout = null;
  }
}
