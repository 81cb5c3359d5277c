/*
 * Binds TrafficStatusListFragment's list and refresh-layout fields to views under the given root
 * and nulls them on unbind. Each lookup fails if the id is absent or the view has another type,
 * and a second unbind throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class TrafficStatusListFragment_ViewBinding implements Unbinder {
  private TrafficStatusListFragment target;

  public TrafficStatusListFragment_ViewBinding(TrafficStatusListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_traffic, "field 'rv'", RecyclerView.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_traffic, "field 'rrl'", RefreshRelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrafficStatusListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rrl = null;
  }
}
