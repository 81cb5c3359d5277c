/*
 * Binds the six view fields of ServiceQueryActvity from a root view and hooks the clear and back
 * buttons to tv_clear and tv_cancel through debouncing click listeners. The one-argument
 * constructor uses the window's decor view as root, so it needs the content view to be set
 * already. unbind sets the fields to null and removes both listeners. The button views are kept
 * only so that unbind can reach them.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ServiceQueryActvity_ViewBinding implements Unbinder {
  private ServiceQueryActvity target;

  private View view2131298485;

  private View view2131297049;

  public ServiceQueryActvity_ViewBinding(ServiceQueryActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceQueryActvity_ViewBinding(final ServiceQueryActvity target, View source) {
    this.target = target;

    View view;
    target.screen_history = Utils.findRequiredView(source, R.id.screen_history, "field 'screen_history'");
    target.listview_not_data = Utils.findRequiredView(source, R.id.listview_not_data, "field 'listview_not_data'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'etSearch'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv_search'", ListView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'tv_clear'");
    view2131298485 = view;
    // DebouncingOnClickListener ignores a click that follows another one right away, so a quick
    // double tap calls tv_clear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'tv_cancel'");
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceQueryActvity target = this.target;
    // A second unbind throws, so the fields and listeners are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_history = null;
    target.listview_not_data = null;
    target.etSearch = null;
    target.listview = null;
    target.lv_search = null;
    target.view_top = null;

    // Removing the listeners lets the buttons stop holding references to the activity.
    view2131298485.setOnClickListener(null);
    view2131298485 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
