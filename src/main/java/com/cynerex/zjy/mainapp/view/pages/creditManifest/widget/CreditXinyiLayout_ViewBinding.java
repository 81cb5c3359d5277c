/*
 * Finds the row's five child views by id, checks each one's type, and stores them in the row's
 * fields; unbind clears them again.
 */
package com.cynerex.zjy.mainapp.view.pages.creditManifest.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * 信易系列
 */
public class CreditXinyiLayout_ViewBinding implements Unbinder {
  private CreditXinyiLayout target;

  public CreditXinyiLayout_ViewBinding(CreditXinyiLayout target) {
    // The row is its own root, so the lookups search its own children.
    this(target, target);
  }

  public CreditXinyiLayout_ViewBinding(CreditXinyiLayout target, View source) {
    this.target = target;

    target.xinyiNameTv = Utils.findRequiredViewAsType(source, R.id.tv_xinyi_name, "field 'xinyiNameTv'", TextView.class);
    // The right-hand view must be a TextImageView, not just a TextView, or this lookup throws.
    target.xinyiRightTv = Utils.findRequiredViewAsType(source, R.id.tv_iv_right, "field 'xinyiRightTv'", TextImageView.class);
    target.xinyiProjectTv = Utils.findRequiredViewAsType(source, R.id.tv_xinyi_project, "field 'xinyiProjectTv'", TextView.class);
    target.xinyiMethodTv = Utils.findRequiredViewAsType(source, R.id.tv_xinyi_method, "field 'xinyiMethodTv'", TextView.class);
    target.xinyiUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_xinyi_unit, "field 'xinyiUnitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditXinyiLayout target = this.target;
    // target is nulled first, so unbind can run only once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the row's references to its children.
    target.xinyiNameTv = null;
    target.xinyiRightTv = null;
    target.xinyiProjectTv = null;
    target.xinyiMethodTv = null;
    target.xinyiUnitTv = null;
  }
}
