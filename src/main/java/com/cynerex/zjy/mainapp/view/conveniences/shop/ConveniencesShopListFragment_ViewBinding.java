/*
 * Fills the fragment's list and pull-to-refresh fields from its inflated layout by id, and sets
 * them back to null on unbind. Because of that reset, the fragment's delayed refresh tasks test
 * rrl for null.
 */
package com.cynerex.zjy.mainapp.view.conveniences.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class ConveniencesShopListFragment_ViewBinding implements Unbinder {
  private ConveniencesShopListFragment target;

  @UiThread
  public ConveniencesShopListFragment_ViewBinding(ConveniencesShopListFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bianmin_shop_list, "field 'rv'", RecyclerView.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_bianmin_shop, "field 'rrl'", RefreshRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConveniencesShopListFragment target = this.target;
    // The first unbind clears the target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rrl = null;
  }
}
