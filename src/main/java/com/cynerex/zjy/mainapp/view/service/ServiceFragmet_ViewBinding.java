/*
 * Connects ServiceFragmet to its layout. The constructor looks up each required view in source and
 * assigns it to the fragment's field, hooks the to_top button to to_top_btn through a debouncing
 * click listener, and resolves the two label colors from resources. unbind clears those references
 * and detaches the click listener, and it may run only once.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class ServiceFragmet_ViewBinding implements Unbinder {
  private ServiceFragmet target;

  /**
   * Kept so that unbind can detach the click listener from the to_top button.
   */
  private View view7f090851;

  public ServiceFragmet_ViewBinding(final ServiceFragmet target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, so a missing or mistyped view fails with a message
    // pointing at that field.
    target.popular_services_gridview = Utils.findRequiredViewAsType(source, R.id.popular_services_gridview, "field 'popular_services_gridview'", GridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.titleViwe = Utils.findRequiredView(source, R.id.title_content, "field 'titleViwe'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.to_top_btn, "method 'to_top_btn'");
    view7f090851 = view;
    // The debouncing listener forwards taps to to_top_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_top_btn();
      }
    });
    // Colors are resolved once from the source view's context into plain ints, so unbind has
    // nothing to clear for them.
    Context context = source.getContext();
    target.textSelectColor = ContextCompat.getColor(context, R.color.white);
    target.textNotSelectColor = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    ServiceFragmet target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popular_services_gridview = null;
    target.listView = null;
    target.tabLayout = null;
    target.titleViwe = null;
    target.mSwipeRefreshLayout = null;
    target.appBarLayout = null;

    view7f090851.setOnClickListener(null);
    view7f090851 = null;
  }
}
