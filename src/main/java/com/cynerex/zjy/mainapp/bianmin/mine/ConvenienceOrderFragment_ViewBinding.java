/*
 * Fills ConvenienceOrderFragment's tab strip and pager fields from its root view, checking each
 * one's type, and clears both on unbind. The pager is looked up under the viewpage id.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class ConvenienceOrderFragment_ViewBinding implements Unbinder {
  private ConvenienceOrderFragment target;

  public ConvenienceOrderFragment_ViewBinding(ConvenienceOrderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConvenienceOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
