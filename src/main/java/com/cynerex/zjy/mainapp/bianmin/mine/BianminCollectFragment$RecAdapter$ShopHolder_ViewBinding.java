package com.cynerex.zjy.mainapp.bianmin.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;

public class BianminCollectFragment$RecAdapter$ShopHolder_ViewBinding implements Unbinder {
  private BianminCollectFragment.RecAdapter.ShopHolder target;

  /**
   * All seven views are required; if the item layout lacks any of these ids, creating the holder
   * throws and names the field.
   */
  public BianminCollectFragment$RecAdapter$ShopHolder_ViewBinding(BianminCollectFragment.RecAdapter.ShopHolder target,
      View source) {
    this.target = target;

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
    BianminCollectFragment.RecAdapter.ShopHolder target = this.target;
    // A second unbind throws; the fields are cleared only after target is detached.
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
