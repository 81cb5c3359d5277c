/*
 * Assigns FaxianBannerUtils' banner pager and indicator from the given view and clears them on
 * unbind. Each lookup throws with the field name if the id is missing or the view has another
 * type.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class FaxianBannerUtils_ViewBinding implements Unbinder {
  private FaxianBannerUtils target;

  public FaxianBannerUtils_ViewBinding(FaxianBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.faxian_banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.faxian_banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    FaxianBannerUtils target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
