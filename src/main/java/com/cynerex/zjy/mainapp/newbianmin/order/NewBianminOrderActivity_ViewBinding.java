/*
 * Connects each view field of the order activity to its layout view and disconnects them again.
 * The constructor looks up every field by resource id under a source view and casts it to the
 * declared type. unbind then clears the same fields. The one-argument constructor uses the
 * activity's decor view as the source.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

/**
 * Keeps the target only until unbind, which uses the null reference to detect a second call.
 */
public class NewBianminOrderActivity_ViewBinding implements Unbinder {
  private NewBianminOrderActivity target;

  public NewBianminOrderActivity_ViewBinding(NewBianminOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at bind time if the id is missing or the view has the wrong type,
   * and the quoted field name identifies the failing field.
   */
  public NewBianminOrderActivity_ViewBinding(NewBianminOrderActivity target, View source) {
    this.target = target;

    // view_top is declared as a plain View, so it needs no cast and uses the untyped lookup.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_bianmin_service, "field 'tv_title'", TextView.class);
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_item_bianmin_service_detail, "field 'sdv'", SimpleDraweeView.class);
    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_item_bianmin_service_detail_name, "field 'tv_service_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_item_bianmin_service_detail_price, "field 'tv_price'", TextView.class);
    target.ll_adress = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_service_address, "field 'll_adress'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_service_time, "field 'll_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_time, "field 'tv_time'", TextView.class);
    target.ed_des = Utils.findRequiredViewAsType(source, R.id.ed_bianmin_service_des, "field 'ed_des'", EditText.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_price, "field 'tv_price2'", TextView.class);
    target.ll_quan = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_service_quan, "field 'll_quan'", LinearLayout.class);
    target.tv_quan_select_name = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_quan_select, "field 'tv_quan_select_name'", TextView.class);
    target.tv_quan_price = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_quan_price, "field 'tv_quan_price'", TextView.class);
    target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_all, "field 'tv_price3'", TextView.class);
    target.tv_price4 = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_final_pay, "field 'tv_price4'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_final_discount, "field 'tv_discount'", TextView.class);
    target.bt_pay = Utils.findRequiredViewAsType(source, R.id.bt_bianmin_service_pay, "field 'bt_pay'", Button.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_huodong_price = Utils.findRequiredViewAsType(source, R.id.tv_item_bianmin_service_detail_huodong_price, "field 'tv_huodong_price'", TextView.class);
    target.tv_num_jian = Utils.findRequiredViewAsType(source, R.id.tv_newbianmin_order_jian, "field 'tv_num_jian'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_newbianmin_order_num, "field 'tv_num'", TextView.class);
    target.tv_num_add = Utils.findRequiredViewAsType(source, R.id.tv_newbianmin_order_add, "field 'tv_num_add'", TextView.class);
  }

  /**
   * Nulls every bound field so the views can be released with the activity. The field list must
   * match the constructor's list.
   */
  @Override
  public void unbind() {
    NewBianminOrderActivity target = this.target;
    // A second unbind, or an unbind after clearing, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance is marked unbound even while its
    // fields are still being reset.
    this.target = null;

    target.view_top = null;
    target.tv_title = null;
    target.sdv = null;
    target.tv_service_name = null;
    target.tv_price = null;
    target.ll_adress = null;
    target.ll_time = null;
    target.tv_time = null;
    target.ed_des = null;
    target.tv_price2 = null;
    target.ll_quan = null;
    target.tv_quan_select_name = null;
    target.tv_quan_price = null;
    target.tv_price3 = null;
    target.tv_price4 = null;
    target.tv_discount = null;
    target.bt_pay = null;
    target.tv_address = null;
    target.tv_huodong_price = null;
    target.tv_num_jian = null;
    target.tv_num = null;
    target.tv_num_add = null;
  }
}
