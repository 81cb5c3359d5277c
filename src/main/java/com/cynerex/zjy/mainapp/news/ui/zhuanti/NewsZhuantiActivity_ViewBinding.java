/*
 * Binds the rv field of NewsZhuantiActivity to the rv_zhuanti view through ButterKnife and clears
 * it again on unbind, which may succeed only once per binding.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewsZhuantiActivity_ViewBinding implements Unbinder {
  private NewsZhuantiActivity target;

  @UiThread
  public NewsZhuantiActivity_ViewBinding(NewsZhuantiActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsZhuantiActivity_ViewBinding(NewsZhuantiActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_zhuanti, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsZhuantiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
