/*
 * Connects CustomActivity's annotated fields and click handlers to views found by id under the
 * Activity's decor view or a given root. The constructor looks up each required view, casts it to
 * the field's type, and attaches debouncing click listeners that call the Activity's methods.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyCustomListView;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyHandyGridView;
import com.cynerex.zjy.R;

public class CustomActivity_ViewBinding implements Unbinder {
  private CustomActivity target;

  private View tvEditorView;

  private View exitBtnView;

  private View queryBtnView;

  @UiThread
  public CustomActivity_ViewBinding(CustomActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomActivity_ViewBinding(final CustomActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyCustomListView.class);
    target.handyGridView = Utils.findRequiredViewAsType(source, R.id.handy_gridview, "field 'handyGridView'", MyHandyGridView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'tv_save'", TextView.class);
    // tv_editor carries two click methods, so its one listener calls save_btn and then edit_btn,
    // in that order, on every tap.
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tv_editor', method 'save_btn', and method 'edit_btn'");
    target.tv_editor = Utils.castView(view, R.id.tv_editor, "field 'tv_editor'", TextView.class);
    tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
        target.edit_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_btn, "method 'exit_btn'");
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'toSearchAct'");
    queryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchAct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.handyGridView = null;
    target.app_bar = null;
    target.tv_save = null;
    target.tv_editor = null;

    // Detaching the listeners means a later tap on these views no longer calls into the Activity.
    tvEditorView.setOnClickListener(null);
    tvEditorView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
  }
}
