/*
 * Puts the two row views of a ServiceParentChildAdapter.ViewHodler into the holder's public image
 * and title fields, found in its row view by id, and sets them back to null on unbind. The
 * constructor runs inside the holder's own constructor, before the title's text size is read
 * there.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ServiceParentChildAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ServiceParentChildAdapter.ViewHodler target;

  public ServiceParentChildAdapter$ViewHodler_ViewBinding(ServiceParentChildAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
    target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceParentChildAdapter.ViewHodler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmet_service_items_child_img = null;
    target.fragmet_service_items_child_name = null;
  }
}
