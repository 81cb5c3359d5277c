/*
 * Binds the three image views of a View4Hodler in the order sdv1, sdv2, sdv3 and clears all three
 * on unbind; the adapter later fills them from list entries 0, 1 and 2.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeCategoryChildAdapter$View4Hodler_ViewBinding implements Unbinder {
  private NewHomeCategoryChildAdapter.View4Hodler target;

  public NewHomeCategoryChildAdapter$View4Hodler_ViewBinding(
      NewHomeCategoryChildAdapter.View4Hodler target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing, so a layout lacking any of
    // the three fails when the holder is created.
    target.sdv1 = Utils.findRequiredViewAsType(source, R.id.sdv_gov_service41, "field 'sdv1'", SimpleDraweeView.class);
    target.sdv2 = Utils.findRequiredViewAsType(source, R.id.sdv_gov_service42, "field 'sdv2'", SimpleDraweeView.class);
    target.sdv3 = Utils.findRequiredViewAsType(source, R.id.sdv_gov_service43, "field 'sdv3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NewHomeCategoryChildAdapter.View4Hodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv1 = null;
    target.sdv2 = null;
    target.sdv3 = null;
  }
}
