/*
 * Binds the four views of a service cell holder: icon, name, add image and container frame. Each
 * is looked up by id in the source view, and the lookup throws if a view is missing or, for the
 * three typed ones, has the wrong type. unbind clears all four fields and the target, so a second
 * call throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class BianminCategoryChildAdapter$ViewHodler_ViewBinding implements Unbinder {
  private BianminCategoryChildAdapter.ViewHodler target;

  public BianminCategoryChildAdapter$ViewHodler_ViewBinding(BianminCategoryChildAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
    target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
    // addImg is looked up as a plain View, so no type check is made for it.
    target.addImg = Utils.findRequiredView(source, R.id.add_img, "field 'addImg'");
    target.fl = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BianminCategoryChildAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmet_service_items_child_img = null;
    target.fragmet_service_items_child_name = null;
    target.addImg = null;
    target.fl = null;
  }
}
