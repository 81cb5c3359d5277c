/*
 * Connects QuanActivity's annotated fields to the views in its layout and clears them again. The
 * one-argument constructor looks the views up in the activity's window decor view, and unbind
 * nulls every field that was set.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QuanActivity_ViewBinding implements Unbinder {
  private QuanActivity target;

  @UiThread
  public QuanActivity_ViewBinding(QuanActivity target) {
    // Searches the activity's whole window decor view, so the ids must exist somewhere in the
    // content that is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanActivity_ViewBinding(QuanActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to be present with the stated type; the quoted field name is used
    // in the error message when it is not.
    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_quan, "field 'rv'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_quan, "field 'rg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_quan1, "field 'rb1'", RadioButton.class);
    target.tv_his_data = Utils.findRequiredViewAsType(source, R.id.tv_quan_his_data, "field 'tv_his_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLatyout = null;
    target.rv = null;
    target.rg = null;
    target.rb1 = null;
    target.tv_his_data = null;
  }
}
