/*
 * Fills NewsBannerModel's two annotated view fields from a view tree and nulls them on unbind. A
 * missing view, or a view of the wrong type, makes the constructor throw.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class NewsBannerModel_ViewBinding implements Unbinder {
  private NewsBannerModel target;

  public NewsBannerModel_ViewBinding(NewsBannerModel target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    NewsBannerModel target = this.target;
    // Each binding can be unbound once. A second call throws because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
