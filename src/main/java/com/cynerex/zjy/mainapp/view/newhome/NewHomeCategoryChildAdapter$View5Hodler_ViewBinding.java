/*
 * Binds a View5Hodler to its BannerViewPager, title TextView and RelativeLayout, found in the
 * inflated item view, and releases them on unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.zjy.R;

public class NewHomeCategoryChildAdapter$View5Hodler_ViewBinding implements Unbinder {
  private NewHomeCategoryChildAdapter.View5Hodler target;

  public NewHomeCategoryChildAdapter$View5Hodler_ViewBinding(
      NewHomeCategoryChildAdapter.View5Hodler target, View source) {
    this.target = target;

    // The banner view must be a BannerViewPager or a subclass of it; on a mismatch
    // findRequiredViewAsType throws IllegalStateException naming field 'banner'.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_home_category_3, "field 'banner'", BannerViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_govservice3, "field 'tv_title'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.server_btn, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeCategoryChildAdapter.View5Hodler target = this.target;
    // Unbinding twice throws because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_title = null;
    target.rl = null;
  }
}
