/*
 * Fills LifeFragment's four view fields from an inflated layout and clears them again on unbind.
 * Each lookup uses ButterKnife's required-view helpers, which throw an exception naming the field
 * if the id is missing or the view has the wrong type.
 */
package com.cynerex.zjy.mainapp.view.life;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.zgq.imgtablibrary.ImgTabLayout;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_life, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tab'", ImgTabLayout.class);
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_life_avar, "field 'sdv_avar'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // unbind may run only once. target is set to null first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.vp = null;
    target.tab = null;
    target.sdv_avar = null;
  }
}
