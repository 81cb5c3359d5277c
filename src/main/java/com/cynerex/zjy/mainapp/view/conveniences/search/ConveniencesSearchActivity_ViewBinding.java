/*
 * Connects ConveniencesSearchActivity to its layout. It looks up each annotated view under a root
 * view and stores it in the matching activity field. It also wires the clear and back views to
 * tv_clear and tv_cancel through debouncing click listeners. unbind reverses all of this by
 * nulling the fields and detaching the listeners, and it may succeed only once.
 */
package com.cynerex.zjy.mainapp.view.conveniences.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ConveniencesSearchActivity_ViewBinding implements Unbinder {
  private ConveniencesSearchActivity target;

  private View view2131298485;

  private View view2131297049;

  public ConveniencesSearchActivity_ViewBinding(ConveniencesSearchActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConveniencesSearchActivity_ViewBinding(final ConveniencesSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout, rather
    // than leaving the field null.
    target.screen_history = Utils.findRequiredView(source, R.id.screen_history, "field 'screen_history'");
    target.listview_not_data = Utils.findRequiredView(source, R.id.listview_not_data, "field 'listview_not_data'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'etSearch'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv_search'", ListView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'tv_clear'");
    // The clickable view is kept so unbind can remove its listener later.
    view2131298485 = view;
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
    ConveniencesSearchActivity target = this.target;
    // A second unbind is rejected because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_history = null;
    target.listview_not_data = null;
    target.etSearch = null;
    target.listview = null;
    target.lv_search = null;
    target.view_top = null;

    // Listeners are detached so these views no longer hold the activity after unbinding.
    view2131298485.setOnClickListener(null);
    view2131298485 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
