/*
 * Finds each view the address list row holder needs inside the row's view and stores it in the
 * holder's fields, and unbind clears those same fields. Construction comes before unbind, and
 * unbind can run once only.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AddressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ItemViewHolder target;

  public AddressAdapter$ItemViewHolder_ViewBinding(AddressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks the id or the view
    // has another type. A layout change therefore fails when the row is created, not later when
    // the row is filled.
    target.userName = Utils.findRequiredViewAsType(source, R.id.item_addr_name_tv, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.item_addr_phone_tv, "field 'userPhone'", TextView.class);
    target.addrContentTv = Utils.findRequiredViewAsType(source, R.id.item_addr_content_tv, "field 'addrContentTv'", TextView.class);
    target.addrSelectTv = Utils.findRequiredViewAsType(source, R.id.address_select_tv, "field 'addrSelectTv'", TextView.class);
    target.edit_item = Utils.findRequiredView(source, R.id.edit_item, "field 'edit_item'");
    target.item_delete = Utils.findRequiredView(source, R.id.item_delete, "field 'item_delete'");
    target.item_addr_default_iv = Utils.findRequiredViewAsType(source, R.id.item_addr_default_iv, "field 'item_addr_default_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userPhone = null;
    target.addrContentTv = null;
    target.addrSelectTv = null;
    target.edit_item = null;
    target.item_delete = null;
    target.item_addr_default_iv = null;
  }
}
