/*
 * Binds TrafficStatusMapFragment's app bar, map container, notice view and list fields to views
 * under the given root, and clears them on unbind. Each lookup fails if the id is absent or the
 * view is not of the requested type, so the layout must contain all four. unbind may be called
 * only once, and a second call throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.pages.trafficStatus.widget.InterceptEventFrameLayout;
import com.cynerex.zjy.mainapp.view.pages.trafficStatus.widget.TrafficNoticeView;

public class TrafficStatusMapFragment_ViewBinding implements Unbinder {
  private TrafficStatusMapFragment target;

  public TrafficStatusMapFragment_ViewBinding(TrafficStatusMapFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", InterceptEventFrameLayout.class);
    target.trafficNotice = Utils.findRequiredViewAsType(source, R.id.trafficNotice, "field 'trafficNotice'", TrafficNoticeView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrafficStatusMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the fragment's fields are nulled through the local
    // copy exactly once.
    this.target = null;

    target.appBarLayout = null;
    target.mapContainer = null;
    target.trafficNotice = null;
    target.recyclerView = null;
  }
}
