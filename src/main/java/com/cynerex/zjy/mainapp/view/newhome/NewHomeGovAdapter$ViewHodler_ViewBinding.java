/*
 * Generated view binding for one grid cell holder of the government-service adapter. The
 * constructor finds the image, the title text and the clickable container under the given item
 * view and assigns them to the holder's fields. `Utils.findRequiredViewAsType` throws if an id is
 * missing or the view has the wrong type. `unbind` nulls those fields and may run only once.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeGovAdapter$ViewHodler_ViewBinding implements Unbinder {
  private NewHomeGovAdapter.ViewHodler target;

  public NewHomeGovAdapter$ViewHodler_ViewBinding(NewHomeGovAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
    target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_item_new_home_gov, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeGovAdapter.ViewHodler target = this.target;
    // A second call finds `target` already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmet_service_items_child_img = null;
    target.fragmet_service_items_child_name = null;
    target.ll = null;
  }
}
