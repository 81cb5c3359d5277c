/*
 * Fills a DepartmentsGridviewAdpter.ViewHodler's image and name fields from one grid cell view and
 * clears them on unbind; ButterKnife.bind in the ViewHodler constructor finds this class by its
 * Outer$Inner_ViewBinding name.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class DepartmentsGridviewAdpter$ViewHodler_ViewBinding implements Unbinder {
  private DepartmentsGridviewAdpter.ViewHodler target;

  public DepartmentsGridviewAdpter$ViewHodler_ViewBinding(DepartmentsGridviewAdpter.ViewHodler target,
      View source) {
    this.target = target;

    // Both lookups throw if the item layout lacks the id or holds a different view class there.
    target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
    target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentsGridviewAdpter.ViewHodler target = this.target;
    // The first call nulls target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmet_service_items_child_img = null;
    target.fragmet_service_items_child_name = null;
  }
}
