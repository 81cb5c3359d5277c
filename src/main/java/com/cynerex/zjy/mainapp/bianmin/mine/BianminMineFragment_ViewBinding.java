/*
 * Binds the spacer, tab strip and pager fields of BianminMineFragment, and sends taps on the back
 * icon to its back method. The icon view is kept so unbind can detach its listener after nulling
 * the fields; a second unbind throws.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class BianminMineFragment_ViewBinding implements Unbinder {
  private BianminMineFragment target;

  private View viewBack;

  public BianminMineFragment_ViewBinding(final BianminMineFragment target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.bianmin_mine_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_bianmin_mine, "field 'viewPager'", ViewPager.class);
    // The label names the method, so a layout without the back icon fails with a message pointing
    // at back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores a further tap that arrives before the previous one has
    // been handled, so a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BianminMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the reference its anonymous class holds to target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
