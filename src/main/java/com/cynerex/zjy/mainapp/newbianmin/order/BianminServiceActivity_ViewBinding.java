/*
 * Binds the service detail screen's twenty views by id into the activity's fields and sets them
 * back to null on unbind. No listeners are attached here; the activity sets its own click handlers
 * once binding is done. The one-argument constructor takes the window's decor view as the root, so
 * the content view must already be set. Every lookup is required: a missing id or a view of the
 * wrong type throws with a message naming the field, so layout and field declarations must stay in
 * step.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class BianminServiceActivity_ViewBinding implements Unbinder {
  private BianminServiceActivity target;

  public BianminServiceActivity_ViewBinding(BianminServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Target is kept so unbind can clear exactly these fields later; the source may be any view
   * whose subtree holds all the ids.
   */
  public BianminServiceActivity_ViewBinding(BianminServiceActivity target, View source) {
    this.target = target;

    // view_top is bound as a plain View because only its layout params are set; every other field
    // is cast to its declared type.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_unit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_bianmin_service, "field 'tv_title'", TextView.class);
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_bianmin_service, "field 'sdv'", SimpleDraweeView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_pay, "field 'tv_pay'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_num, "field 'tv_num'", TextView.class);
    target.wb_des = Utils.findRequiredViewAsType(source, R.id.wb_bianmin_service_des, "field 'wb_des'", WebView.class);
    target.wb_know = Utils.findRequiredViewAsType(source, R.id.wb_bianmin_service_know, "field 'wb_know'", WebView.class);
    target.ll_collect = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_service_collect, "field 'll_collect'", LinearLayout.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_bianmin_service_collect, "field 'iv_collect'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_collect, "field 'tv_collect'", TextView.class);
    target.bt_send = Utils.findRequiredViewAsType(source, R.id.bt_bianmin_service_send, "field 'bt_send'", Button.class);
    target.ll_quanhou = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_service_quanhou, "field 'll_quanhou'", LinearLayout.class);
    target.tv_quanhou = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_quanhou, "field 'tv_quanhou'", TextView.class);
    target.tv_fwbz = Utils.findRequiredViewAsType(source, R.id.tv_fwbz, "field 'tv_fwbz'", TextView.class);
    target.tv_ewsf = Utils.findRequiredViewAsType(source, R.id.tv_ewsf, "field 'tv_ewsf'", TextView.class);
    target.tv_zypx = Utils.findRequiredViewAsType(source, R.id.tv_zypx, "field 'tv_zypx'", TextView.class);
    target.tv_oprice = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_service_oprice, "field 'tv_oprice'", TextView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_service_share, "field 'll_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BianminServiceActivity target = this.target;
    // Unbinding twice throws, because the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree; any use of these
    // fields after unbind finds null.
    target.view_top = null;
    target.tv_unit = null;
    target.tv_title = null;
    target.sdv = null;
    target.tv_pay = null;
    target.tv_name = null;
    target.tv_num = null;
    target.wb_des = null;
    target.wb_know = null;
    target.ll_collect = null;
    target.iv_collect = null;
    target.tv_collect = null;
    target.bt_send = null;
    target.ll_quanhou = null;
    target.tv_quanhou = null;
    target.tv_fwbz = null;
    target.tv_ewsf = null;
    target.tv_zypx = null;
    target.tv_oprice = null;
    target.ll_share = null;
  }
}
