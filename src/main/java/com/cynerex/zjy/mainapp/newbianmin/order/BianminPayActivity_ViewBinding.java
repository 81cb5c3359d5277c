/*
 * Binds the pay screen's views from a root view into the activity's fields, and wires the pay
 * button to the activity's click method; unbind reverses both. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content view must already be set when it
 * runs. Each lookup throws, with a message naming the field, if the id is absent or the view has
 * the wrong type.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminPayActivity_ViewBinding implements Unbinder {
  private BianminPayActivity target;

  /**
   * Holds the pay button separately so unbind can still detach its listener after target.bt_pay
   * has been cleared.
   */
  private View viewBtPay;

  public BianminPayActivity_ViewBinding(BianminPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BianminPayActivity_ViewBinding(final BianminPayActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_pay_price, "field 'tv_price'", TextView.class);
    target.tv_less_time = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_pay_time, "field 'tv_less_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bianmin_pay, "field 'bt_pay' and method 'click'");
    target.bt_pay = Utils.castView(view, R.id.bt_bianmin_pay, "field 'bt_pay'", Button.class);
    viewBtPay = view;
    // The debouncing listener ignores a tap that arrives before the previous accepted tap has been
    // handled, so click is not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_left_time = Utils.findRequiredViewAsType(source, R.id.ll_left_time, "field 'll_left_time'", LinearLayout.class);
    target.lv_pay_ways = Utils.findRequiredViewAsType(source, R.id.lv_pay_ways, "field 'lv_pay_ways'", ListView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BianminPayActivity target = this.target;
    // A second unbind throws, because the first call sets this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tv_price = null;
    target.tv_less_time = null;
    target.bt_pay = null;
    target.ll_left_time = null;
    target.lv_pay_ways = null;
    target.ll_root = null;

    // The listener is removed so the button no longer points back at the activity through the
    // anonymous class.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
  }
}
