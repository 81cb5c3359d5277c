/*
 * Copies the seven row views of a shop list item from the inflated row into the holder's fields,
 * and clears them again on unbind. Each view is looked up by its id and checked against its type.
 * The holder's constructor calls ButterKnife.bind, which creates this binding, so the fields are
 * set before update runs.
 */
package com.cynerex.zjy.mainapp.view.conveniences.shop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;

public class ConveniencesShopListFragment$RecAdapter$ShopHolder_ViewBinding implements Unbinder {
  private ConveniencesShopListFragment.RecAdapter.ShopHolder target;

  @UiThread
  public ConveniencesShopListFragment$RecAdapter$ShopHolder_ViewBinding(
      ConveniencesShopListFragment.RecAdapter.ShopHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view class, so the
    // item layout and these ids must change together.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mImgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'mImgShop'", SimpleDraweeView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", RatingStarView.class);
    target.mTel_phone = Utils.findRequiredViewAsType(source, R.id.tv_tel_phone, "field 'mTel_phone'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConveniencesShopListFragment.RecAdapter.ShopHolder target = this.target;
    // The target reference is cleared first, so a second call to unbind reaches this check and
    // throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvDistance = null;
    target.mImgShop = null;
    target.mStar = null;
    target.mTel_phone = null;
    target.mNum = null;
    target.mAddress = null;
  }
}
