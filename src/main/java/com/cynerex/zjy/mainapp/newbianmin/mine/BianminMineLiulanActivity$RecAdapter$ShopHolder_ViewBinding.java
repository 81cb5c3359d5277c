/*
 * Fills a ShopHolder's seven view fields from one shop row view and clears them again. The
 * constructor looks each view up by id inside the given source view and casts it to the field's
 * type: TextViews, a SimpleDraweeView for the logo and a RatingStarView for the stars. unbind
 * nulls the same seven fields.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;

public class BianminMineLiulanActivity$RecAdapter$ShopHolder_ViewBinding implements Unbinder {
  private BianminMineLiulanActivity.RecAdapter.ShopHolder target;

  @UiThread
  public BianminMineLiulanActivity$RecAdapter$ShopHolder_ViewBinding(
      BianminMineLiulanActivity.RecAdapter.ShopHolder target, View source) {
    this.target = target;

    // Lookups search only the row view passed in. Each throws if its id is absent or the view has
    // the wrong type, naming the field in the message.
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
    BianminMineLiulanActivity.RecAdapter.ShopHolder target = this.target;
    // After one unbind, target is null, so a second call throws rather than repeating the
    // clearing.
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
