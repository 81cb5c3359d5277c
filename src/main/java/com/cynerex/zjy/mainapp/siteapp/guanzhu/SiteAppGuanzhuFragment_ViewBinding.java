/*
 * Connects SiteAppGuanzhuFragment's three view fields to views found by id in a given root and
 * releases them again. The constructor looks up each required view with its expected type, and
 * unbind nulls the fields.
 */
package com.cynerex.zjy.mainapp.siteapp.guanzhu;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class SiteAppGuanzhuFragment_ViewBinding implements Unbinder {
  private SiteAppGuanzhuFragment target;

  @UiThread
  public SiteAppGuanzhuFragment_ViewBinding(SiteAppGuanzhuFragment target, View source) {
    this.target = target;

    target.rrl = Utils.findRequiredViewAsType(source, R.id.srl_shequ_guanzhu, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_shequ_guanzhu, "field 'rv'", RecyclerView.class);
    target.iv_no_follow = Utils.findRequiredViewAsType(source, R.id.iv_shequn_no_follow, "field 'iv_no_follow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteAppGuanzhuFragment target = this.target;
    // unbind may run only once; target is cleared first, so a repeat call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's delayed refresh tasks check rrl for null because these fields become null
    // here.
    target.rrl = null;
    target.rv = null;
    target.iv_no_follow = null;
  }
}
