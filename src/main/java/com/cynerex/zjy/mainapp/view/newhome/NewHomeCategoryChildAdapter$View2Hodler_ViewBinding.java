/*
 * Connects a View2Hodler to its title TextView and nested RecyclerView in the inflated layout;
 * unbind nulls both and drops the holder reference.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewHomeCategoryChildAdapter$View2Hodler_ViewBinding implements Unbinder {
  private NewHomeCategoryChildAdapter.View2Hodler target;

  public NewHomeCategoryChildAdapter$View2Hodler_ViewBinding(
      NewHomeCategoryChildAdapter.View2Hodler target, View source) {
    this.target = target;

    // Both lookups search only the view passed as source, so both ids must exist in that hierarchy
    // or construction throws.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.tv_govservice2, "field 'title_name'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item_newhome_service, "field 'rv_item'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHomeCategoryChildAdapter.View2Hodler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.rv_item = null;
  }
}
