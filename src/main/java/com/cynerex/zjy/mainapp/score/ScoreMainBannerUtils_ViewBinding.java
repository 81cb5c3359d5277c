/*
 * Binds ScoreMainBannerUtils' pager and indicator fields from the view it is given, and clears
 * them in unbind. Both lookups are required and throw if an id is missing. unbind may run only
 * once, because target is cleared on the first call.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class ScoreMainBannerUtils_ViewBinding implements Unbinder {
  private ScoreMainBannerUtils target;

  public ScoreMainBannerUtils_ViewBinding(ScoreMainBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.score_main_banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.score_main_banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    ScoreMainBannerUtils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
