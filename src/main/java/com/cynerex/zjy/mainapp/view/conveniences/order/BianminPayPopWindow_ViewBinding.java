/*
 * The ButterKnife binding for BianminPayPopWindow. The constructor finds each required view in the
 * inflated popup and stores it in the window's fields. It attaches debounced click listeners that
 * call send for the pay button and hide for the back icon. unbind clears the fields and listeners,
 * and it may run only once.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminPayPopWindow_ViewBinding implements Unbinder {
  private BianminPayPopWindow target;

  private View btPostView;

  private View backView;

  /**
   * Each findRequired call throws if the layout lacks the id, so a layout change without a
   * matching id fails at construction.
   */
  public BianminPayPopWindow_ViewBinding(final BianminPayPopWindow target, View source) {
    this.target = target;

    View view;
    target.tv_quan = Utils.findRequiredViewAsType(source, R.id.tv_use_quan, "field 'tv_quan'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_pop_bianmin_pay_cost, "field 'tv_cost'", TextView.class);
    target.ll_pay_ways = Utils.findRequiredViewAsType(source, R.id.ll_pop_bianmin_pay, "field 'll_pay_ways'", LinearLayout.class);
    target.tv_payways = Utils.findRequiredViewAsType(source, R.id.bt_pop_bianmin_pay_way, "field 'tv_payways'", TextView.class);
    // One view serves as both the bt_post field and the send click target; it is kept in
    // btPostView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.bt_pop_bianmin_pay, "field 'bt_post' and method 'send'");
    target.bt_post = Utils.castView(view, R.id.bt_pop_bianmin_pay, "field 'bt_post'", Button.class);
    btPostView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not send two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    // The back icon has no field, only a click handler, so it is looked up without a type cast.
    view = Utils.findRequiredView(source, R.id.iv_pop_bianmin_pay_back, "method 'hide'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
  }

  @Override
  public void unbind() {
    BianminPayPopWindow target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quan = null;
    target.tv_cost = null;
    target.ll_pay_ways = null;
    target.tv_payways = null;
    target.bt_post = null;
    target.tv_discount = null;

    // Removing the listeners stops the views from keeping the popup reachable after unbind.
    btPostView.setOnClickListener(null);
    btPostView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
