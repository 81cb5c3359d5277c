/*
 * Puts the icon and title views of a ServiceQueryAdaper.ViewHodler into its fields, found in its
 * row view by id, and sets them to null on unbind. The ids carry a service_query suffix that the
 * field names drop.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ServiceQueryAdaper$ViewHodler_ViewBinding implements Unbinder {
  private ServiceQueryAdaper.ViewHodler target;

  public ServiceQueryAdaper$ViewHodler_ViewBinding(ServiceQueryAdaper.ViewHodler target,
      View source) {
    this.target = target;

    target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon_service_query, "field 'item_icon'", SimpleDraweeView.class);
    target.item_text = Utils.findRequiredViewAsType(source, R.id.item_text_service_query, "field 'item_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceQueryAdaper.ViewHodler target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_icon = null;
    target.item_text = null;
  }
}
