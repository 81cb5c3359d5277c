/*
 * Fills the grid-cell holder's four view fields from one inflated item and nulls them on unbind.
 * Every lookup is required, so a layout missing any of the four ids fails at construction with a
 * message naming the field.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class HotserviceUtils$ViewHodler_ViewBinding implements Unbinder {
  private HotserviceUtils.ViewHodler target;

  public HotserviceUtils$ViewHodler_ViewBinding(HotserviceUtils.ViewHodler target, View source) {
    this.target = target;

    // item_box_1 is taken as a plain View with no type check, unlike the three typed lookups that
    // follow.
    target.item_box_1 = Utils.findRequiredView(source, R.id.item_box_1, "field 'item_box_1'");
    target.item_icon_1 = Utils.findRequiredViewAsType(source, R.id.item_icon_1, "field 'item_icon_1'", SimpleDraweeView.class);
    target.item_title_1 = Utils.findRequiredViewAsType(source, R.id.item_title_1, "field 'item_title_1'", TextView.class);
    target.item_desc_1 = Utils.findRequiredViewAsType(source, R.id.item_desc_1, "field 'item_desc_1'", TextView.class);
  }

  @Override
  public void unbind() {
    HotserviceUtils.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above instead of
    // running again.
    this.target = null;

    target.item_box_1 = null;
    target.item_icon_1 = null;
    target.item_title_1 = null;
    target.item_desc_1 = null;
  }
}
