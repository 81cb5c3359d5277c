/*
 * Connects the policy-row holder to its item layout by finding the title and description text
 * views in the row view; unbind nulls both and rejects a second call. Both ids also occur in the
 * other row layouts, so each holder binds only against its own inflated row.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class DepartmentsDetailFragmentListAdpter$PolicyHodler_ViewBinding implements Unbinder {
  private DepartmentsDetailFragmentListAdpter.PolicyHodler target;

  public DepartmentsDetailFragmentListAdpter$PolicyHodler_ViewBinding(
      DepartmentsDetailFragmentListAdpter.PolicyHodler target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentsDetailFragmentListAdpter.PolicyHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
