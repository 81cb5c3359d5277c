/*
 * Binds the category row holder's two views from a source view, and clears them again later. The
 * constructor looks up tv_item_cate_name and gv_toolbar by id and type, and throws if either is
 * missing or has the wrong type. unbind nulls both fields and may run only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;

public class BianMinCategorysListVewAdapter$ViewHodler_ViewBinding implements Unbinder {
  private BianMinCategorysListVewAdapter.ViewHodler target;

  public BianMinCategorysListVewAdapter$ViewHodler_ViewBinding(
      BianMinCategorysListVewAdapter.ViewHodler target, View source) {
    this.target = target;

    target.tv_item_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_name, "field 'tv_item_cate_name'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_toolbar, "field 'gridView'", MyGridView.class);
  }

  @Override
  public void unbind() {
    BianMinCategorysListVewAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_cate_name = null;
    target.gridView = null;
  }
}
