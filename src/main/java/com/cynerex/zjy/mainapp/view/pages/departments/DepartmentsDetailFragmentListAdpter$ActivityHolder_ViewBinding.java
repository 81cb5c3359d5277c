/*
 * Connects the activity-row holder to its item layout: the constructor looks up the icon, label,
 * title, description and apply views in the row view by id and stores them on the holder, and
 * unbind clears them again. Each lookup throws if the id is missing or the view has another type,
 * and the quoted field name appears in that error message.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class DepartmentsDetailFragmentListAdpter$ActivityHolder_ViewBinding implements Unbinder {
  private DepartmentsDetailFragmentListAdpter.ActivityHolder target;

  public DepartmentsDetailFragmentListAdpter$ActivityHolder_ViewBinding(
      DepartmentsDetailFragmentListAdpter.ActivityHolder target, View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", SimpleDraweeView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    DepartmentsDetailFragmentListAdpter.ActivityHolder target = this.target;
    // A second unbind finds target already null and fails here, so the views can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.mTvLabel = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvApply = null;
  }
}
