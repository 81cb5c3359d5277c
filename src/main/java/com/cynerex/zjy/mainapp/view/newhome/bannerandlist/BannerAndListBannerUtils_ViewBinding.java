/*
 * Generated binding that fills the banner helper's pager and indicator fields from the root view,
 * throwing if either is missing or of the wrong type. It runs when the helper's constructor calls
 * `ButterKnife.bind`. `unbind` nulls both fields and may be called only once.
 */
package com.cynerex.zjy.mainapp.view.newhome.bannerandlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class BannerAndListBannerUtils_ViewBinding implements Unbinder {
  private BannerAndListBannerUtils target;

  public BannerAndListBannerUtils_ViewBinding(BannerAndListBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    BannerAndListBannerUtils target = this.target;
    // A repeated call throws because the first one already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
