/*
 * Finds the category image and name views in a row of the category adapter and assigns them to the
 * ViewHodler's public fields. A missing id or a wrong view type fails immediately. unbind nulls
 * both fields and marks the binding as cleared, so a second call throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.newbianmin.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewBianminCategoryAdapter$ViewHodler_ViewBinding implements Unbinder {
  private NewBianminCategoryAdapter.ViewHodler target;

  @UiThread
  public NewBianminCategoryAdapter$ViewHodler_ViewBinding(NewBianminCategoryAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.fragmet_service_items_child_img = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_img, "field 'fragmet_service_items_child_img'", SimpleDraweeView.class);
    target.fragmet_service_items_child_name = Utils.findRequiredViewAsType(source, R.id.fragmet_service_items_child_name, "field 'fragmet_service_items_child_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBianminCategoryAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.fragmet_service_items_child_img = null;
    target.fragmet_service_items_child_name = null;
  }
}
