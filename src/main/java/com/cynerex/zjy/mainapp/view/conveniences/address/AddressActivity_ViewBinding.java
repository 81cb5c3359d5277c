/*
 * Binds AddressActivity's header spacer and pull-to-refresh list from the source view and wires
 * the add row to addAddressBtn; unbind clears them again.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cynerex.zjy.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Add row, kept only so unbind can detach its click listener.
   */
  private View view7f09006b;

  /**
   * Searches ids in the whole window through the decor view.
   */
  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.recyclerViewchild = Utils.findRequiredViewAsType(source, R.id.recyclerViewchild, "field 'recyclerViewchild'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_add_btn_ll, "method 'addAddressBtn'");
    view7f09006b = view;
    // Debounced, so a click that closely follows another is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddressBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.recyclerViewchild = null;

    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
  }
}
