/*
 * Binds the two tab icons of a ConveniencesUtils.TabHodler from its inflated tab view. It fails at
 * bind time if either view is missing or has the wrong type, and unbind clears both fields so the
 * holder no longer references the views.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ConveniencesUtils$TabHodler_ViewBinding implements Unbinder {
  private ConveniencesUtils.TabHodler target;

  @UiThread
  public ConveniencesUtils$TabHodler_ViewBinding(ConveniencesUtils.TabHodler target, View source) {
    this.target = target;

    target.itemImg1 = Utils.findRequiredViewAsType(source, R.id.item_icon_1, "field 'itemImg1'", SimpleDraweeView.class);
    target.itemImg2 = Utils.findRequiredViewAsType(source, R.id.item_icon_2, "field 'itemImg2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConveniencesUtils.TabHodler target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg1 = null;
    target.itemImg2 = null;
  }
}
