/*
 * Connects a BianminMineOrderFragment's tabLayout and vp fields to views found inside the given
 * source view, and clears them in unbind. There is no window-based constructor here, so the caller
 * supplies the fragment's view.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class BianminMineOrderFragment_ViewBinding implements Unbinder {
  private BianminMineOrderFragment target;

  @UiThread
  public BianminMineOrderFragment_ViewBinding(BianminMineOrderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BianminMineOrderFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
