/*
 * Butter Knife binding for InteractFragment: the constructor looks up each annotated view in the
 * inflated layout by id and assigns it to the matching fragment field. unbind nulls the same
 * fields; afterwards the fragment's null checks on rrl, ml and iv_shop_bag stop its delayed tasks
 * from touching views that have been released.
 */
package com.cynerex.zjy.mainapp.video.live_h.interact;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.gift.GiftFrameLayout;
import com.mbg.library.RefreshRelativeLayout;

public class InteractFragment_ViewBinding implements Unbinder {
  private InteractFragment target;

  public InteractFragment_ViewBinding(InteractFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not of the given class; the quoted
    // field name only feeds that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_interact, "field 'rv'", RecyclerView.class);
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed_live_comment, "field 'ed'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_live_comment, "field 'tv_send'", TextView.class);
    target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_live_h_gift, "field 'iv_gift'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_live_h_bottom, "field 'll_bottom'", LinearLayout.class);
    target.gfl = Utils.findRequiredViewAsType(source, R.id.gfl, "field 'gfl'", GiftFrameLayout.class);
    target.ml = Utils.findRequiredViewAsType(source, R.id.ml, "field 'ml'", MessageLayout.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_interact, "field 'rrl'", RefreshRelativeLayout.class);
    target.iv_shop_bag = Utils.findRequiredViewAsType(source, R.id.iv_live_h_bag, "field 'iv_shop_bag'", ImageView.class);
  }

  @Override
  public void unbind() {
    InteractFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so unbinding can succeed only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ed = null;
    target.tv_send = null;
    target.iv_gift = null;
    target.ll_bottom = null;
    target.gfl = null;
    target.ml = null;
    target.rrl = null;
    target.iv_shop_bag = null;
  }
}
