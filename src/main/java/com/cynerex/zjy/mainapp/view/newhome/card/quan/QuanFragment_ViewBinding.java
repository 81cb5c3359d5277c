/*
 * Binds QuanFragment's five view fields from a root view and later releases them. Butterknife's
 * findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all five ids. unbind may run only once: it clears target first and then nulls each
 * field, so the fragment holds no views afterwards.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QuanFragment_ViewBinding implements Unbinder {
  private QuanFragment target;

  @UiThread
  public QuanFragment_ViewBinding(QuanFragment target, View source) {
    this.target = target;

    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_quan, "field 'rv'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_quan, "field 'rg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_quan1, "field 'rb1'", RadioButton.class);
    target.tv_his_data = Utils.findRequiredViewAsType(source, R.id.tv_quan_his_data, "field 'tv_his_data'", TextView.class);
  }

  @Override
  public void unbind() {
    QuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLatyout = null;
    target.rv = null;
    target.rg = null;
    target.rb1 = null;
    target.tv_his_data = null;
  }
}
