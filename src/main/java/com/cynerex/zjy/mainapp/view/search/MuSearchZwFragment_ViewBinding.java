/*
 * Binds the search fragment's staggered list and no-data image from the given root view by id, and
 * nulls both fields in unbind. Unbinding twice throws, because the target is cleared on the first
 * call.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.zjy.R;

public class MuSearchZwFragment_ViewBinding implements Unbinder {
  private MuSearchZwFragment target;

  public MuSearchZwFragment_ViewBinding(MuSearchZwFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", StaggerdRecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    MuSearchZwFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv_nodata = null;
  }
}
