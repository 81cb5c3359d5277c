/*
 * Fills the three view fields of a NewUserCategoryAdapter.Holder from a row view, and unbind
 * clears them again. The row must come from a layout that has all three ids, or binding throws. A
 * second unbind throws IllegalStateException, because the first one nulls target.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewUserCategoryAdapter$Holder_ViewBinding implements Unbinder {
  private NewUserCategoryAdapter.Holder target;

  @UiThread
  public NewUserCategoryAdapter$Holder_ViewBinding(NewUserCategoryAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup also checks the widget type, so an id that belongs to a different widget class
    // fails here.
    target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
    target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_item_new_home_gov, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserCategoryAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmet_service_items_child_img = null;
    target.fragmet_service_items_child_name = null;
    target.ll = null;
  }
}
