/*
 * Fills a CustomListVewAdapter row holder's category title and grid fields from the row view, and
 * sets them back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;

public class CustomListVewAdapter$ViewHodler_ViewBinding implements Unbinder {
  private CustomListVewAdapter.ViewHodler target;

  @UiThread
  public CustomListVewAdapter$ViewHodler_ViewBinding(CustomListVewAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.tv_item_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_item_cate_name, "field 'tv_item_cate_name'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_toolbar, "field 'gridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomListVewAdapter.ViewHodler target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_cate_name = null;
    target.gridView = null;
  }
}
