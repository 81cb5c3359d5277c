/*
 * Looks up the banner pager and its bounce indicator in the source view and assigns them to the
 * target's fields. It fails at once if either id is missing or has the wrong type. unbind clears
 * both fields and works only once: a second call throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.newbianmin.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

@UiThread
public class NewBianminBannerUtils_ViewBinding implements Unbinder {
  private NewBianminBannerUtils target;

  @UiThread
  public NewBianminBannerUtils_ViewBinding(NewBianminBannerUtils target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBianminBannerUtils target = this.target;
    // The target reference is cleared first, so this binding counts as spent before the view
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mBannerIndicator = null;
  }
}
