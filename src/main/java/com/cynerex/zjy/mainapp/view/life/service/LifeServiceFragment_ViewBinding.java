/*
 * Sets twelve view fields of a LifeServiceFragment from a source view in the constructor, and sets
 * the same twelve to null in unbind. Utils.findRequiredViewAsType throws if an id is missing or
 * has the wrong type. The banner ids are also bound separately by LifeServiceBannerUtils through
 * the banner container.
 */
package com.cynerex.zjy.mainapp.view.life.service;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class LifeServiceFragment_ViewBinding implements Unbinder {
  private LifeServiceFragment target;

  public LifeServiceFragment_ViewBinding(LifeServiceFragment target, View source) {
    this.target = target;

    target.rl_banner2 = Utils.findRequiredViewAsType(source, R.id.rl_newhome_banner2, "field 'rl_banner2'", RelativeLayout.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.newhome_banner2, "field 'banner2'", BannerViewPager.class);
    target.banner_indicator2 = Utils.findRequiredViewAsType(source, R.id.newhome_banner_indicator2, "field 'banner_indicator2'", BounceIndicator.class);
    target.popular_services_gridview = Utils.findRequiredViewAsType(source, R.id.popular_services_gridview, "field 'popular_services_gridview'", GridView.class);
    // findRequiredView is used without a type because this field is declared as a plain View.
    target.popular_services_gridview_box = Utils.findRequiredView(source, R.id.popular_services_gridview_box, "field 'popular_services_gridview_box'");
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_life_service, "field 'rrl'", MyRefreshLayout.class);
    target.gv_three = Utils.findRequiredViewAsType(source, R.id.gv_three_content, "field 'gv_three'", GridView.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.rl_life_service_three_item, "field 'll_three'", LinearLayout.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three_title, "field 'tv_three'", TextView.class);
    target.tv_3_more = Utils.findRequiredViewAsType(source, R.id.tv_life_more, "field 'tv_3_more'", TextView.class);
    target.ll_zhoubian = Utils.findRequiredViewAsType(source, R.id.rl_life_service_zhoubian, "field 'll_zhoubian'", LinearLayout.class);
    target.gv_zhoubian = Utils.findRequiredViewAsType(source, R.id.gv_zhoubian, "field 'gv_zhoubian'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeServiceFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_banner2 = null;
    target.banner2 = null;
    target.banner_indicator2 = null;
    target.popular_services_gridview = null;
    target.popular_services_gridview_box = null;
    target.rrl = null;
    target.gv_three = null;
    target.ll_three = null;
    target.tv_three = null;
    target.tv_3_more = null;
    target.ll_zhoubian = null;
    target.gv_zhoubian = null;
  }
}
