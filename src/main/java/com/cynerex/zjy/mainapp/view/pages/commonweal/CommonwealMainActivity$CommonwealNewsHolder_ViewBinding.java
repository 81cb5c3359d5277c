/*
 * Finds the seven views of one news row under the given root and assigns them to the fields of
 * CommonwealNewsHolder, then clears them all again on unbind. Every id must be present under that
 * root or findRequiredViewAsType throws, so the row layout and these lookups have to change
 * together.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class CommonwealMainActivity$CommonwealNewsHolder_ViewBinding implements Unbinder {
  private CommonwealMainActivity.CommonwealNewsHolder target;

  /**
   * There is no single-argument constructor here, since a holder has no window; the row's root
   * view must be passed in.
   */
  public CommonwealMainActivity$CommonwealNewsHolder_ViewBinding(
      CommonwealMainActivity.CommonwealNewsHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mImgFinger = Utils.findRequiredViewAsType(source, R.id.img_finger, "field 'mImgFinger'", SimpleDraweeView.class);
    // These three image views, together with layout_three_pic, are filled by setupImages only when
    // a row has three or more images.
    target.mImgThree1 = Utils.findRequiredViewAsType(source, R.id.img_three_1, "field 'mImgThree1'", SimpleDraweeView.class);
    target.mImgThree2 = Utils.findRequiredViewAsType(source, R.id.img_three_2, "field 'mImgThree2'", SimpleDraweeView.class);
    target.mImgThree3 = Utils.findRequiredViewAsType(source, R.id.img_three_3, "field 'mImgThree3'", SimpleDraweeView.class);
    target.mLayoutThreePic = Utils.findRequiredViewAsType(source, R.id.layout_three_pic, "field 'mLayoutThreePic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonwealMainActivity.CommonwealNewsHolder target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mImgFinger = null;
    target.mImgThree1 = null;
    target.mImgThree2 = null;
    target.mImgThree3 = null;
    target.mLayoutThreePic = null;
  }
}
