/*
 * Binds the single image view of a View3Hodler, found by item_icon_category_5, and clears it on
 * unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeCategoryChildAdapter$View3Hodler_ViewBinding implements Unbinder {
  private NewHomeCategoryChildAdapter.View3Hodler target;

  public NewHomeCategoryChildAdapter$View3Hodler_ViewBinding(
      NewHomeCategoryChildAdapter.View3Hodler target, View source) {
    this.target = target;

    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon_category_5, "field 'item_icon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NewHomeCategoryChildAdapter.View3Hodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a repeated unbind hit the null check and throw instead of
    // running twice.
    this.target = null;

    target.item_icon = null;
  }
}
