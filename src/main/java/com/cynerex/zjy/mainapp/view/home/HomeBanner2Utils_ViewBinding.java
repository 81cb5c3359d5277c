/*
 * Sets the banner pager and its indicator on HomeBanner2Utils from the view given to its
 * constructor, and sets them to null on unbind. startBanner checks mBanner for null because of
 * that reset.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class HomeBanner2Utils_ViewBinding implements Unbinder {
  private HomeBanner2Utils target;

  @UiThread
  public HomeBanner2Utils_ViewBinding(HomeBanner2Utils target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, inside ButterKnife.bind, before the
    // HomeBanner2Utils constructor goes on to configure the pager.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.newhome_banner2, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.newhome_banner_indicator2, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBanner2Utils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
