/*
 * Binds the order-list fragment's recycler view, pull-to-refresh layout and popup anchor frame to
 * views in its layout, and clears them on unbind. The constructor fills the fields immediately.
 * unbind works only once, and after it the fragment's null checks on rrl skip delayed refresh
 * work.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class ConvenienceOrderListFragment_ViewBinding implements Unbinder {
  private ConvenienceOrderListFragment target;

  public ConvenienceOrderListFragment_ViewBinding(ConvenienceOrderListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // the fragment never receives a null field here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_order, "field 'rrl'", RefreshRelativeLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConvenienceOrderListFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rrl = null;
    target.fl = null;
  }
}
