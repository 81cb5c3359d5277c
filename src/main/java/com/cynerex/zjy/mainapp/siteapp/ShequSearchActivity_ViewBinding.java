/*
 * Fills the six view fields of ShequSearchActivity from its layout and connects the clear view to
 * tv_clear and the back view to tv_cancel. The one-argument constructor searches the window decor
 * view, so it needs the content view to be set first. Every lookup throws when its id is missing,
 * and the typed lookups also check the view's class. unbind clears every field it filled and both
 * listeners, and it rejects a second call.
 */
package com.cynerex.zjy.mainapp.siteapp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ShequSearchActivity_ViewBinding implements Unbinder {
  private ShequSearchActivity target;

  private View view2131298485;

  private View view2131297049;

  @UiThread
  public ShequSearchActivity_ViewBinding(ShequSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShequSearchActivity_ViewBinding(final ShequSearchActivity target, View source) {
    this.target = target;

    View view;
    // These two fields are declared as plain View, so no type check is needed.
    target.screen_history = Utils.findRequiredView(source, R.id.screen_history, "field 'screen_history'");
    target.listview_not_data = Utils.findRequiredView(source, R.id.listview_not_data, "field 'listview_not_data'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'etSearch'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'rv'", RecyclerView.class);
    target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv_search'", ListView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_history'", LinearLayout.class);
    // The listener is debounced, so rapid taps on the clear view run tv_clear once.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'tv_clear'");
    view2131298485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clear();
      }
    });
    // The iv_back id is bound to tv_cancel. The quoted text names the method that any lookup error
    // refers to.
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
  @CallSuper
  public void unbind() {
    // The target is held in a local before this.target is nulled, so the fields can still be
    // cleared through it afterwards.
    ShequSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screen_history = null;
    target.listview_not_data = null;
    target.etSearch = null;
    target.rv = null;
    target.lv_search = null;
    target.ll_history = null;

    view2131298485.setOnClickListener(null);
    view2131298485 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
  }
}
