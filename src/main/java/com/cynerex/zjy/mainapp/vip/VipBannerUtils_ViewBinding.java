/*
 * Binds VipBannerUtils's pager and indicator from a source view by id, failing if either is
 * missing. unbind nulls both and works only once.
 */
package com.cynerex.zjy.mainapp.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class VipBannerUtils_ViewBinding implements Unbinder {
  private VipBannerUtils target;

  /**
   * There is no window-based constructor here, so callers must supply the view that holds both
   * ids.
   */
  public VipBannerUtils_ViewBinding(VipBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.vip_banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    VipBannerUtils target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
