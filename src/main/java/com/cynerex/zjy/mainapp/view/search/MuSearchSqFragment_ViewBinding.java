/*
 * Wires a search fragment's list, empty-state image and add button to views found by id in the
 * given root view, and clears them again in unbind. The constructor throws if any of the three ids
 * is missing from that view.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.zjy.R;

public class MuSearchSqFragment_ViewBinding implements Unbinder {
  private MuSearchSqFragment target;

  public MuSearchSqFragment_ViewBinding(MuSearchSqFragment target, View source) {
    this.target = target;

    target.srv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'srv'", StaggerdRecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_nodata'", ImageView.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_muti_search_sq_add, "field 'rl_add'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MuSearchSqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.srv = null;
    target.iv_nodata = null;
    target.rl_add = null;
  }
}
