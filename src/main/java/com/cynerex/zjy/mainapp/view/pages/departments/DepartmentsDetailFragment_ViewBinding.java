/*
 * Finds the pull-to-refresh list in the fragment's root view and stores it on the fragment; unbind
 * nulls it once and throws if called again. The lookup throws when the id is absent or the view is
 * not that list type.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cynerex.zjy.R;

public class DepartmentsDetailFragment_ViewBinding implements Unbinder {
  private DepartmentsDetailFragment target;

  public DepartmentsDetailFragment_ViewBinding(DepartmentsDetailFragment target, View source) {
    this.target = target;

    target.mRvDepartActions = Utils.findRequiredViewAsType(source, R.id.rv_depart_actions, "field 'mRvDepartActions'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDepartActions = null;
  }
}
