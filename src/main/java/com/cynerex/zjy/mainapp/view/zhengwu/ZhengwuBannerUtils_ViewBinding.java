/*
 * Connects ZhengwuBannerUtils' pager and indicator fields to views under a given root, and clears
 * both once on unbind. Only the two-argument constructor exists, so the caller always supplies the
 * root view.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class ZhengwuBannerUtils_ViewBinding implements Unbinder {
  private ZhengwuBannerUtils target;

  public ZhengwuBannerUtils_ViewBinding(ZhengwuBannerUtils target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.newhome_banner2, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.newhome_banner_indicator2, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    ZhengwuBannerUtils target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
