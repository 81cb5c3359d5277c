/*
 * Connects the order activity's view fields and click handlers to views found under a root view,
 * and undoes that wiring on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each click view is looked up once and given a DebouncingOnClickListener that
 * forwards to the matching activity method. It is also kept in its own field so unbind can later
 * detach the listener. unbind clears every bound field and listener and may run only once.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;

public class ConveniencePlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private ConveniencePlaceOrderActivity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewCollect;

  private View viewPlaceOrder;

  private View viewBack;

  private View viewQuery;

  public ConveniencePlaceOrderActivity_ViewBinding(ConveniencePlaceOrderActivity target) {
    // Looks views up across the whole window, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConveniencePlaceOrderActivity_ViewBinding(final ConveniencePlaceOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when an id is absent or has the wrong type; the quoted text
    // names the field or method in that error.
    target.sdv_bg = Utils.findRequiredViewAsType(source, R.id.sdv_shop_bg, "field 'sdv_bg'", SimpleDraweeView.class);
    target.sdv_logo = Utils.findRequiredViewAsType(source, R.id.sdv_logo, "field 'sdv_logo'", SimpleDraweeView.class);
    target.stars = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'stars'", RatingStarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'tv_name'", TextView.class);
    target.gv_intrduce = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gv_intrduce'", GridView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'tv_shop_address'", TextView.class);
    target.tv_shop_tel = Utils.findRequiredViewAsType(source, R.id.shop_tel, "field 'tv_shop_tel'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_shop_comment, "field 'll_comment'", LinearLayout.class);
    target.rv_shop_comment = Utils.findRequiredViewAsType(source, R.id.rv_shop_comment, "field 'rv_shop_comment'", RecyclerView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // iv_collect is both a bound field and a click target, so it is found once, cast for the
    // field, and given the collect listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'collect'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    viewCollect = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving right after
    // another, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collect();
      }
    });
    // The remaining click targets have no field in the activity; only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.btn_placeorder, "method 'placeOrder'");
    viewPlaceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.placeOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'quit'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.quit();
      }
    });
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'search'");
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    ConveniencePlaceOrderActivity target = this.target;
    // Throws when bindings were already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_bg = null;
    target.sdv_logo = null;
    target.stars = null;
    target.tv_name = null;
    target.gv_intrduce = null;
    target.tv_shop_name = null;
    target.tv_shop_address = null;
    target.tv_shop_tel = null;
    target.ll_comment = null;
    target.rv_shop_comment = null;
    target.view_top = null;
    target.iv_collect = null;

    // Detaching the listeners drops their references to the activity along with the stored view
    // references.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewPlaceOrder.setOnClickListener(null);
    viewPlaceOrder = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
  }
}
