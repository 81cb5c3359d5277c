/*
 * Binds the four views of a ZjyCodeCjDetialRecAdapter.Holder by looking each one up by id in the
 * row view and casting it to its field's type, and clears them all again in unbind.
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

public class ZjyCodeCjDetialRecAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which marks the binding as released.
   */
  private ZjyCodeCjDetialRecAdapter.Holder target;

  @UiThread
  public ZjyCodeCjDetialRecAdapter$Holder_ViewBinding(ZjyCodeCjDetialRecAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row view or the view has another type,
    // and the quoted field name is used in that error message.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item_zjy_code_person_cj_detial, "field 'll_item'", LinearLayout.class);
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_item_zjy_code_per_cj_detail, "field 'sdv'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_item_zjy_code_per_cj_detail_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_item_zjy_code_per_cj_detail_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ZjyCodeCjDetialRecAdapter.Holder target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.sdv = null;
    target.tv_name = null;
    target.tv_status = null;
  }
}
