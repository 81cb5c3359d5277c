/*
 * Binds the rv and iv_nodata fields of MuSearchFuwuFragment to their required views in source, and
 * nulls both on unbind. unbind works once; calling it a second time throws.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.zjy.R;

public class MuSearchFuwuFragment_ViewBinding implements Unbinder {
  private MuSearchFuwuFragment target;

  public MuSearchFuwuFragment_ViewBinding(MuSearchFuwuFragment target, View source) {
    this.target = target;

    // Fails with an error naming field 'rv' if rv_list is missing from the layout or is not a
    // StaggerdRecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", StaggerdRecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    MuSearchFuwuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeat call fail the check above.
    this.target = null;

    target.rv = null;
    target.iv_nodata = null;
  }
}
