/*
 * Binds the detail screen's order button, product image, name and price views to its fields.
 * Clicks on the order button go to btnOrdershop and clicks on the back icon go to finsh_click.
 * unbind clears the fields and both click listeners, and it may run once only.
 */
package com.cynerex.zjy.mainapp.view.conveniences.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ConveniencesDetailActivity_ViewBinding implements Unbinder {
  private ConveniencesDetailActivity target;

  private View btnOrdershopView;

  private View finishView;

  /**
   * Uses the window's decor view as the root, so views are searched in the whole screen.
   */
  public ConveniencesDetailActivity_ViewBinding(ConveniencesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConveniencesDetailActivity_ViewBinding(final ConveniencesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The text names both in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_ordershop, "field 'btn_order' and method 'btnOrdershop'");
    target.btn_order = Utils.castView(view, R.id.btn_ordershop, "field 'btn_order'", TextView.class);
    btnOrdershopView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after a click,
    // so a fast double tap runs btnOrdershop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOrdershop();
      }
    });
    target.image_product = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image_product'", SimpleDraweeView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_product_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finsh_click'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finsh_click();
      }
    });
  }

  @Override
  public void unbind() {
    ConveniencesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_order = null;
    target.image_product = null;
    target.tv_product_name = null;
    target.tv_money = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the activity after unbind.
    btnOrdershopView.setOnClickListener(null);
    btnOrdershopView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
