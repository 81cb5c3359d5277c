/*
 * Connects the carousel helper's pager and indicator fields to their views by id and clears them
 * again. The constructor throws if either id is missing from the source view. unbind nulls both
 * fields and throws on a second call, because target is cleared on the first one.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class NewBianminShopBannerUtils_ViewBinding implements Unbinder {
  private NewBianminShopBannerUtils target;

  public NewBianminShopBannerUtils_ViewBinding(NewBianminShopBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    NewBianminShopBannerUtils target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
