/*
 * Fills SiteAppActivity's spacer, pager and tab fields from its layout, routes taps on the search
 * icon to toShequSearch and taps on the back icon to back, and undoes all of this in unbind. The
 * one-argument constructor searches the window decor view, so the content view must already be
 * set. Lookups throw on a missing id or, for the typed ones, on a wrong view class.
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

public class SiteAppActivity_ViewBinding implements Unbinder {
  private SiteAppActivity target;

  private View view2131297199;

  private View view2131297049;

  @UiThread
  public SiteAppActivity_ViewBinding(SiteAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteAppActivity_ViewBinding(final SiteAppActivity target, View source) {
    this.target = target;

    View view;
    // The spacer is found untyped because its field is a plain View.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_siteapp, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.siteapp_tablayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_siteapp_search, "method 'toShequSearch'");
    view2131297199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShequSearch();
      }
    });
    // The listeners are debounced, so a double tap on back calls finish once.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fields reachable for clearing after this.target is nulled. A second
    // unbind throws.
    SiteAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.viewPager = null;
    target.tabLayout = null;

    view2131297199.setOnClickListener(null);
    view2131297199 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
