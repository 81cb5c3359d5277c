/*
 * Binds the banner pager and its indicator from a root view into MutiSearchBannerUtils, and clears
 * both on unbind. Each lookup is required and type-checked, so a missing ID or a view of another
 * class throws during construction. A second unbind throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class MutiSearchBannerUtils_ViewBinding implements Unbinder {
  private MutiSearchBannerUtils target;

  /**
   * The caller supplies the root view, as ButterKnife.bind(this, view) does. There is no
   * window-based constructor because the target is not an activity.
   */
  public MutiSearchBannerUtils_ViewBinding(MutiSearchBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.muti_search_banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.muti_search_banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    MutiSearchBannerUtils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
