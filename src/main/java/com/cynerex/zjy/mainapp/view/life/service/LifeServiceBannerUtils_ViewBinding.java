/*
 * Sets the two banner fields of a LifeServiceBannerUtils from a source view in the constructor,
 * and clears them in unbind. Utils.findRequiredViewAsType throws if either id is missing or has
 * the wrong type.
 */
package com.cynerex.zjy.mainapp.view.life.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class LifeServiceBannerUtils_ViewBinding implements Unbinder {
  private LifeServiceBannerUtils target;

  public LifeServiceBannerUtils_ViewBinding(LifeServiceBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.newhome_banner2, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.newhome_banner_indicator2, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    LifeServiceBannerUtils target = this.target;
    // unbind works once; the target reference is nulled next, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
