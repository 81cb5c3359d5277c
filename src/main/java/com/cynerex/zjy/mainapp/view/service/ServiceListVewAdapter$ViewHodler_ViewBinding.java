/*
 * Fills a ServiceListVewAdapter.ViewHodler with its category-name label, service grid and divider
 * from one row view, and unbind nulls those fields again; a second unbind throws
 * IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;

public class ServiceListVewAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ServiceListVewAdapter.ViewHodler target;

  public ServiceListVewAdapter$ViewHodler_ViewBinding(ServiceListVewAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each required lookup names the holder field, so a missing id fails with a message naming
    // that field.
    target.tv_item_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_name, "field 'tv_item_cate_name'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_toolbar, "field 'gridView'", MyGridView.class);
    target.item_divider = Utils.findRequiredView(source, R.id.item_divider, "field 'item_divider'");
  }

  @Override
  public void unbind() {
    ServiceListVewAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_cate_name = null;
    target.gridView = null;
    target.item_divider = null;
  }
}
