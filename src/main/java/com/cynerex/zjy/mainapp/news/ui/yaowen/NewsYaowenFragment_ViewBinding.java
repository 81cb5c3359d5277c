/*
 * Binds the fragment's annotated view fields to views found by id in the given root view. The
 * constructor assigns each field with findRequiredViewAsType, which throws if a view is missing or
 * has another type. unbind nulls every field and releases the target, so the fragment's delayed
 * tasks see null views afterwards.
 */
package com.cynerex.zjy.mainapp.news.ui.yaowen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class NewsYaowenFragment_ViewBinding implements Unbinder {
  private NewsYaowenFragment target;

  /**
   * Must run after the layout has been inflated, since every lookup is required. source is the
   * inflated root that all ids are resolved against.
   */
  public NewsYaowenFragment_ViewBinding(NewsYaowenFragment target, View source) {
    this.target = target;

    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_news_item, "field 'rrl'", RefreshRelativeLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerViewPager'", BannerViewPager.class);
    target.bounceIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bounceIndicator'", BounceIndicator.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.layout_gov_banner, "field 'll_banner'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_new_top_two, "field 'll_two'", LinearLayout.class);
    target.ll_two_title = Utils.findRequiredViewAsType(source, R.id.ll_new_top_two_title, "field 'll_two_title'", LinearLayout.class);
    target.tv_two_name = Utils.findRequiredViewAsType(source, R.id.tv_new_top_two_name, "field 'tv_two_name'", TextView.class);
    target.rv_two = Utils.findRequiredViewAsType(source, R.id.rv_news_yaowen_two, "field 'rv_two'", RecyclerView.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news_item, "field 'rv_news'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsYaowenFragment target = this.target;
    // A second call throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first ensures that, after unbind, no reference from this binding to the
    // fragment remains.
    this.target = null;

    target.rrl = null;
    target.bannerViewPager = null;
    target.bounceIndicator = null;
    target.ll_banner = null;
    target.ll_two = null;
    target.ll_two_title = null;
    target.tv_two_name = null;
    target.rv_two = null;
    target.rv_news = null;
  }
}
