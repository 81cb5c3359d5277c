/*
 * Binds the rrl and rv fields of NewsZhuantiDetailActivity to the refresh layout and recycler view
 * of its layout through ButterKnife, and sets both back to null on unbind.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class NewsZhuantiDetailActivity_ViewBinding implements Unbinder {
  private NewsZhuantiDetailActivity target;

  @UiThread
  public NewsZhuantiDetailActivity_ViewBinding(NewsZhuantiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsZhuantiDetailActivity_ViewBinding(NewsZhuantiDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, so the layout must
    // contain both views.
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_news_zhuanti_detial, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_zhuanti_detial, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsZhuantiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a repeated call hits the check above.
    this.target = null;

    target.rrl = null;
    target.rv = null;
  }
}
