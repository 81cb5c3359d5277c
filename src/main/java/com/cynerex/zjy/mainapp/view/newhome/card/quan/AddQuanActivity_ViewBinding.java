/*
 * Binds the three views AddQuanActivity uses, and clears them again. The one-argument constructor
 * searches the window's decor view; the two-argument one takes any root view, fails if an id is
 * missing, and casts each view to the field's type.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class AddQuanActivity_ViewBinding implements Unbinder {
  private AddQuanActivity target;

  public AddQuanActivity_ViewBinding(AddQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddQuanActivity_ViewBinding(AddQuanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.addquan_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddQuanActivity target = this.target;
    // A second unbind call throws, because the target reference was already set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
    target.srl = null;
  }
}
