/*
 * Binds the name TextView and the icon SimpleDraweeView of one grid cell to
 * HomePopularAdapter.ViewHodler, and sets them back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class HomePopularAdapter$ViewHodler_ViewBinding implements Unbinder {
  private HomePopularAdapter.ViewHodler target;

  public HomePopularAdapter$ViewHodler_ViewBinding(HomePopularAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // A missing or mistyped view in the cell layout throws at bind time.
    target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
    target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePopularAdapter.ViewHodler target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmet_service_items_child_img = null;
    target.fragmet_service_items_child_name = null;
  }
}
