/*
 * Binds the icon, name and container views of a ZjyCodeCjRecAdapter.Holder by id and type from the
 * row view, and sets them back to null in unbind.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ZjyCodeCjRecAdapter$Holder_ViewBinding implements Unbinder {
  private ZjyCodeCjRecAdapter.Holder target;

  @UiThread
  public ZjyCodeCjRecAdapter$Holder_ViewBinding(ZjyCodeCjRecAdapter.Holder target, View source) {
    this.target = target;

    target.sdv = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'sdv'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'tv_name'", TextView.class);
    // The container id is looked up in the same source view as the icon and name, so all three
    // must be in the inflated row layout.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item_custom, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZjyCodeCjRecAdapter.Holder target = this.target;
    // unbind may run only once; a repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.tv_name = null;
    target.ll_item = null;
  }
}
