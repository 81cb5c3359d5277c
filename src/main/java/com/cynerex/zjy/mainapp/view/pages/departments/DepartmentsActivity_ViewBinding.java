/*
 * Looks up DepartmentsActivity's refresh layout and grid, failing if either is missing or of the
 * wrong type, and sets both fields to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class DepartmentsActivity_ViewBinding implements Unbinder {
  private DepartmentsActivity target;

  public DepartmentsActivity_ViewBinding(DepartmentsActivity target) {
    // The decor view root requires the activity's layout to be set before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentsActivity_ViewBinding(DepartmentsActivity target, View source) {
    this.target = target;

    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", RefreshRelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.popular_services_gridview, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    DepartmentsActivity target = this.target;
    // unbind works only once, and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLatyout = null;
    target.gridView = null;
  }
}
