/*
 * Connects QuanByTypeActivity's list and top spacer fields to its layout views and clears them on
 * unbind; a second unbind throws.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QuanByTypeActivity_ViewBinding implements Unbinder {
  private QuanByTypeActivity target;

  @UiThread
  public QuanByTypeActivity_ViewBinding(QuanByTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanByTypeActivity_ViewBinding(QuanByTypeActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_select_quan, "field 'rv'", RecyclerView.class);
    // The spacer is looked up as a plain View, so no type check is applied, unlike the
    // RecyclerView.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanByTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.view_top = null;
  }
}
