/*
 * Fills the banner and indicator fields of HomeBannerUtils by looking up required views by id in
 * the source view. unbind nulls both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class HomeBannerUtils_ViewBinding implements Unbinder {
  private HomeBannerUtils target;

  public HomeBannerUtils_ViewBinding(HomeBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    HomeBannerUtils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
