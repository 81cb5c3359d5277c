/*
 * Binds every view field of an order-list row holder to its view in the inflated row and clears
 * those fields again on unbind. The constructor looks up each view by resource id and type as soon
 * as it is built. The holder's constructor reaches it through its ButterKnife.bind call. unbind
 * can succeed only once, because it nulls its own target reference before clearing the holder's
 * fields.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ConvenienceOrderListFragment$RecAdapter$ShopHolder_ViewBinding implements Unbinder {
  private ConvenienceOrderListFragment.RecAdapter.ShopHolder target;

  public ConvenienceOrderListFragment$RecAdapter$ShopHolder_ViewBinding(
      ConvenienceOrderListFragment.RecAdapter.ShopHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view has another type.
    // The quoted field name appears in that error message, so a layout change that drops a view
    // fails here when the row is built, not later.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", SimpleDraweeView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvTodoorTime = Utils.findRequiredViewAsType(source, R.id.tv_todoor_time, "field 'tvTodoorTime'", TextView.class);
    target.tvServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_service_provider, "field 'tvServiceProvider'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCancelTest = Utils.findRequiredViewAsType(source, R.id.tv_cancel_test, "field 'tvCancelTest'", TextView.class);
    target.tvStatusTest = Utils.findRequiredViewAsType(source, R.id.tv_status_test, "field 'tvStatusTest'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvenienceOrderListFragment.RecAdapter.ShopHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // if clearing a field fails.
    this.target = null;

    // Nulling each field stops the holder from keeping the row's views reachable after unbinding,
    // and any later use of a field by the holder fails at once with a NullPointerException.
    target.tvStoreName = null;
    target.imgStatus = null;
    target.imgLogo = null;
    target.tvServiceName = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvOrderAddress = null;
    target.tvTodoorTime = null;
    target.tvServiceProvider = null;
    target.tvComment = null;
    target.tvCancelTest = null;
    target.tvStatusTest = null;
    target.tvFinish = null;
    target.tv_pay = null;
  }
}
