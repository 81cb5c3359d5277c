/*
 * Binds ConveniencesShopListActivity's top spacer, tab layout and pager from a root view. It
 * attaches debounced click listeners that call search for the query button and back for the back
 * button. unbind clears those fields and listeners, and it throws if called a second time.
 */
package com.cynerex.zjy.mainapp.view.conveniences.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class ConveniencesShopListActivity_ViewBinding implements Unbinder {
  private ConveniencesShopListActivity target;

  private View view2131297769;

  private View view2131297049;

  public ConveniencesShopListActivity_ViewBinding(ConveniencesShopListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ConveniencesShopListActivity_ViewBinding(final ConveniencesShopListActivity target,
      View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Throws if the id is absent or if the view found is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'search'");
    // Stored so unbind can detach the listener later.
    view2131297769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ConveniencesShopListActivity target = this.target;
    // The target is nulled on the first unbind, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
