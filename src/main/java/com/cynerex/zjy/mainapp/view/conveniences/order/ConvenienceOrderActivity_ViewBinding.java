/*
 * Binds the order center's tab layout and pager fields to views in the activity's layout and
 * clears them again. The constructors look each view up by id and throw if it is missing or of the
 * wrong type; unbind nulls both fields and can run only once.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class ConvenienceOrderActivity_ViewBinding implements Unbinder {
  private ConvenienceOrderActivity target;

  public ConvenienceOrderActivity_ViewBinding(ConvenienceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvenienceOrderActivity_ViewBinding(ConvenienceOrderActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConvenienceOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
