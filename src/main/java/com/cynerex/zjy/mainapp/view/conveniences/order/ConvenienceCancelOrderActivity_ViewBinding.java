/*
 * The ButterKnife binding for ConvenienceCancelOrderActivity. It looks up the top spacer, the
 * reason label and the remark field. It routes the reason label and the choose button to
 * cancelreasonBtn and the cancel button to cancelOrder, all through debounced listeners. unbind
 * nulls the fields and detaches the listeners, and it may run only once.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ConvenienceCancelOrderActivity_ViewBinding implements Unbinder {
  private ConvenienceCancelOrderActivity target;

  private View tvChooseView;

  private View tvChooseBtnView;

  private View cancelOrderView;

  public ConvenienceCancelOrderActivity_ViewBinding(ConvenienceCancelOrderActivity target) {
    // Searches the whole activity hierarchy, starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConvenienceCancelOrderActivity_ViewBinding(final ConvenienceCancelOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    // The label is both a field and a click target; it is kept in tvChooseView so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'cancelreasonBtn'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelreasonBtn();
      }
    });
    target.cancelReason = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'cancelReason'", EditText.class);
    // The choose button has no field, and it shares cancelreasonBtn with the label.
    view = Utils.findRequiredView(source, R.id.tv_choose_btn, "method 'cancelreasonBtn'");
    tvChooseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelreasonBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancelorder, "method 'cancelOrder'");
    cancelOrderView = view;
    // Debouncing stops a rapid double tap from submitting two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
  }

  @Override
  public void unbind() {
    ConvenienceCancelOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tv_choose = null;
    target.cancelReason = null;

    // Each stored view has its listener removed so the views stop pointing at the activity.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvChooseBtnView.setOnClickListener(null);
    tvChooseBtnView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
