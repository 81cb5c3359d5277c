/*
 * Connects LifeCityFragment's three view fields to the views in its inflated layout by id, and
 * sets them back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class LifeCityFragment_ViewBinding implements Unbinder {
  private LifeCityFragment target;

  public LifeCityFragment_ViewBinding(LifeCityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tablayout_life_city, "field 'tb'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_shequn_news_ft, "field 'rl_add'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LifeCityFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.vp = null;
    target.rl_add = null;
  }
}
