/*
 * Binds the seven views of one shop row onto a ShopHolder, which reaches this class through
 * ButterKnife.bind in its constructor, and clears them on unbind.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;

public class BianminCollectActivity$RecAdapter$ShopHolder_ViewBinding implements Unbinder {
  private BianminCollectActivity.RecAdapter.ShopHolder target;

  public BianminCollectActivity$RecAdapter$ShopHolder_ViewBinding(
      BianminCollectActivity.RecAdapter.ShopHolder target, View source) {
    this.target = target;

    // Ids are looked up inside the row view given as source, so each holder gets its own views. A
    // missing or wrongly typed view throws here.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mImgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'mImgShop'", SimpleDraweeView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.star, "field 'mStar'", RatingStarView.class);
    target.mTel_phone = Utils.findRequiredViewAsType(source, R.id.tv_tel_phone, "field 'mTel_phone'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNum'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    BianminCollectActivity.RecAdapter.ShopHolder target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.mTvShopName = null;
    target.mTvDistance = null;
    target.mImgShop = null;
    target.mStar = null;
    target.mTel_phone = null;
    target.mNum = null;
    target.mAddress = null;
  }
}
