/*
 * Connects a BianminMineOrderActivity's view_top, tabLayout and vp fields to its layout views and
 * clears them later. The one-argument constructor searches from the window's decor view. The
 * two-argument one performs each lookup, and unbind nulls the three fields.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class BianminMineOrderActivity_ViewBinding implements Unbinder {
  private BianminMineOrderActivity target;

  @UiThread
  public BianminMineOrderActivity_ViewBinding(BianminMineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianminMineOrderActivity_ViewBinding(BianminMineOrderActivity target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    // The typed lookups throw, naming the field, if a view is missing or is not a TabLayout or
    // ViewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BianminMineOrderActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
