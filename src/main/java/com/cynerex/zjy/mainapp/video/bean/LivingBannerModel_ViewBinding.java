/*
 * Sets and clears LivingBannerModel's banner pager and indicator, looking each one up by id in the
 * source view.
 */
package com.cynerex.zjy.mainapp.video.bean;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class LivingBannerModel_ViewBinding implements Unbinder {
  private LivingBannerModel target;

  public LivingBannerModel_ViewBinding(LivingBannerModel target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds a view of another type, and names the field in
    // the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    LivingBannerModel target = this.target;
    // unbind may run only once: it clears target and both fields, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
