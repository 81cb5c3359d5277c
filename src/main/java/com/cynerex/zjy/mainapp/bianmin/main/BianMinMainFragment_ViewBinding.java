/*
 * Binds the fragment's views and click handlers. The constructor finds each view by id in the
 * source view and stores it in the fragment's fields, casting where a typed field needs it. It
 * also attaches click listeners that call the fragment's handler methods. The clickable views stay
 * in this object so that unbind can remove their listeners, null the fragment's fields and mark
 * the binding as cleared.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class BianMinMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private BianMinMainFragment target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View viewStatus;

  private View viewToMap;

  private View viewAdvise;

  private View viewQuery;

  private View viewShop;

  private View viewTel;

  private View viewBack;

  /**
   * findRequiredView throws when an id is missing from the source; the description string becomes
   * part of that error message.
   */
  public BianMinMainFragment_ViewBinding(final BianMinMainFragment target, View source) {
    this.target = target;

    View view;
    // This one lookup serves both the tv_status field and the toMyOrderActivity click handler.
    view = Utils.findRequiredView(source, R.id.tv_bianmin_main_status, "field 'tv_status' and method 'toMyOrderActivity'");
    target.tv_status = Utils.castView(view, R.id.tv_bianmin_main_status, "field 'tv_status'", TextView.class);
    viewStatus = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyOrderActivity();
      }
    });
    // view_top is a plain View, so no cast is needed.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", RefreshRelativeLayout.class);
    target.layout_gov_banner = Utils.findRequiredView(source, R.id.layout_gov_banner, "field 'layout_gov_banner'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.location_map_view, "field 'mMapView'", MapView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.bianmin_tablayout, "field 'tab'", TabLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bianmin, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_bianmin_tomap, "method 'toMapActivity'");
    viewToMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMapActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bianmin_main_advise, "method 'toAdvise'");
    viewAdvise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAdvise();
      }
    });
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'search'");
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bianmin_main_shop, "method 'toshop'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toshop();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_12345, "method 'callTel'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BianMinMainFragment target = this.target;
    // A second call fails fast, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after unbind sees these fields as null.
    target.tv_status = null;
    target.view_top = null;
    target.mRefreshLatyout = null;
    target.layout_gov_banner = null;
    target.gridView = null;
    target.mMapView = null;
    target.tab = null;
    target.rv = null;

    // Detaching the listeners stops the views from calling back into the fragment.
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewToMap.setOnClickListener(null);
    viewToMap = null;
    viewAdvise.setOnClickListener(null);
    viewAdvise = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
