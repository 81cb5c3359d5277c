/*
 * Binds views for NewsBannerUtils through ButterKnife. The constructor finds the banner pager and
 * its indicator in the source view and assigns them to the target, throwing if either id is
 * missing or has another type. unbind sets both fields back to null.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class NewsBannerUtils_ViewBinding implements Unbinder {
  private NewsBannerUtils target;

  public NewsBannerUtils_ViewBinding(NewsBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.news_detail_banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.news_detail_banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    NewsBannerUtils target = this.target;
    // A second call to unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
