/*
 * Wires NewBianminSearchActivity's etSearch, view_top and rv to views found by id, and nulls them
 * again on unbind. A missing id makes the lookup fail right away instead of leaving a null field.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewBianminSearchActivity_ViewBinding implements Unbinder {
  private NewBianminSearchActivity target;

  @UiThread
  public NewBianminSearchActivity_ViewBinding(NewBianminSearchActivity target) {
    // Searching the window's decor view lets the lookups reach any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBianminSearchActivity_ViewBinding(NewBianminSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'etSearch'", EditText.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBianminSearchActivity target = this.target;
    // Clearing target first means a second unbind call fails with IllegalStateException instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.view_top = null;
    target.rv = null;
  }
}
