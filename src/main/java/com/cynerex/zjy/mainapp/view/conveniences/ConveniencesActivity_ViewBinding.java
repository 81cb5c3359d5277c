/*
 * Connects ConveniencesActivity's annotated view fields and its three click methods to views in
 * the layout, and releases them on unbind. Lookups start at the given root view, or at the
 * window's decor view with the one-argument constructor. A required lookup fails on a missing id,
 * and the quoted member name identifies which one. The map, order and address buttons each get a
 * debouncing listener that calls toMap, toOrder or toAddressAct. Those button views are kept in
 * fields so unbind can detach their listeners.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class ConveniencesActivity_ViewBinding implements Unbinder {
    private ConveniencesActivity target;

    private View toMapView;
    private View toOrderView;
    private View addressBtnView;

    @UiThread
    public ConveniencesActivity_ViewBinding(ConveniencesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConveniencesActivity_ViewBinding(final ConveniencesActivity target, View source) {
        this.target = target;

        // title and the banner are fields typed View, so they are looked up without a type check.
        // The remaining fields are checked against their declared classes.
        target.title = Utils.findRequiredView(source, R.id.activity_conveniences_title_content, "field 'title'");
        target.activity_conveniences_banner = Utils.findRequiredView(source, R.id.activity_conveniences_banner, "field 'activity_conveniences_banner'");
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // A button view is stored in a field only so that unbind can later remove its listener.
        toMapView = Utils.findRequiredView(source, R.id.to_map_btn, "method 'toMap'");
        toMapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMap();
            }
        });
        toOrderView = Utils.findRequiredView(source, R.id.to_order_btn, "method 'toOrder'");
        toOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toOrder();
            }
        });
        addressBtnView = Utils.findRequiredView(source, R.id.address_btn, "method 'toAddressAct'");
        addressBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAddressAct();
            }
        });
    }

    /**
     * Usable once: target is read and set to null first, so a repeat call throws
     * IllegalStateException. Then all eight bound fields are set to null and the three button
     * listeners are removed, so the views stop referencing the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConveniencesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.activity_conveniences_banner = null;
        target.gridview = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.mSwipeRefreshLayout = null;
        target.address = null;

        toMapView.setOnClickListener(null);
        toMapView = null;
        toOrderView.setOnClickListener(null);
        toOrderView = null;
        addressBtnView.setOnClickListener(null);
        addressBtnView = null;
    }
}
