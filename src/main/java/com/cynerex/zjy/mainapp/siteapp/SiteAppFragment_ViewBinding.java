/*
 * Fills SiteAppFragment's spacer, pager and tab fields and sends taps on the search icon to
 * toShequSearch. Only the two-argument constructor exists, because a fragment has no window of its
 * own to search. The root view to search must therefore be passed in.
 */
package com.cynerex.zjy.mainapp.siteapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class SiteAppFragment_ViewBinding implements Unbinder {
  private SiteAppFragment target;

  private View view2131297199;

  @UiThread
  public SiteAppFragment_ViewBinding(final SiteAppFragment target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_siteapp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.siteapp_tablayout, "field 'tabLayout'", TabLayout.class);
    // The tap listener is debounced, so repeated taps open the search screen once.
    view = Utils.findRequiredView(source, R.id.iv_siteapp_search, "method 'toShequSearch'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShequSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held in a local so its fields can be cleared after this.target is nulled. A
    // second unbind throws.
    SiteAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.viewPager = null;
    target.tabLayout = null;

    view2131297199.setOnClickListener(null);
    view2131297199 = null;
  }
}
