/*
 * Binds the grid and the close icon of an AreaSelectPopWindow from source, and clears both again
 * on unbind; a second unbind throws.
 */
package com.cynerex.zjy.mainapp.newbianmin.main.pop;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AreaSelectPopWindow_ViewBinding implements Unbinder {
  private AreaSelectPopWindow target;

  public AreaSelectPopWindow_ViewBinding(AreaSelectPopWindow target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_pop_shequn_editor_group, "field 'gv'", GridView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_pop_bianmin_area_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AreaSelectPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.iv_close = null;
  }
}
