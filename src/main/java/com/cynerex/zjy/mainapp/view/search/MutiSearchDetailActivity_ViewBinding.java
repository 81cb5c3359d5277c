/*
 * Binds the four views the results screen uses into MutiSearchDetailActivity: the status-bar
 * spacer, the search box, the tab bar and the fragment container. It clears them on unbind. The
 * one-argument form searches the window's decor view, so the content view must already be set.
 * Each lookup is required, and a missing or wrongly typed view throws with the field name. unbind
 * works only once.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class MutiSearchDetailActivity_ViewBinding implements Unbinder {
  private MutiSearchDetailActivity target;

  public MutiSearchDetailActivity_ViewBinding(MutiSearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MutiSearchDetailActivity_ViewBinding(MutiSearchDetailActivity target, View source) {
    this.target = target;

    // view_top is declared as a plain View, so it is bound without a type check.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_muti_search, "field 'ed_search'", EditText.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tablayout_muti_search, "field 'tb'", TabLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_muti_search, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MutiSearchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.ed_search = null;
    target.tb = null;
    target.fl = null;
  }
}
