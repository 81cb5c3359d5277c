/*
 * Assigns the fragment's list, refresh container and no-data image from its root view, each
 * checked against its declared type, and clears all three on unbind. After unbind rrl is null,
 * which the fragment's delayed refresh tasks check before using it.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class BianminCollectFragment_ViewBinding implements Unbinder {
  private BianminCollectFragment target;

  public BianminCollectFragment_ViewBinding(BianminCollectFragment target, View source) {
    this.target = target;

    // The label string only names the field in the error raised when an id is absent or has
    // another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bianmin_shop_list, "field 'rv'", RecyclerView.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_bianmin_shop, "field 'rrl'", RefreshRelativeLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    BianminCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.rv = null;
    target.rrl = null;
    target.iv_nodata = null;
  }
}
