/*
 * ButterKnife binding for BianMinHomeBannerUtils. The constructor finds banner and
 * banner_indicator in the source view and writes them into the target's fields; it fails if either
 * view is missing or has the wrong type. unbind clears both fields and the target reference. A
 * second unbind throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class BianMinHomeBannerUtils_ViewBinding implements Unbinder {
  private BianMinHomeBannerUtils target;

  public BianMinHomeBannerUtils_ViewBinding(BianMinHomeBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    BianMinHomeBannerUtils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
