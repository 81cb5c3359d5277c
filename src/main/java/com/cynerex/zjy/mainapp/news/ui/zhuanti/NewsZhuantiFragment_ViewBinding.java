/*
 * Binds the refresh layout and the list of NewsZhuantiFragment from the fragment's root view.
 * unbind nulls both fields, which the fragment's delayed null checks on rrl allow for.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class NewsZhuantiFragment_ViewBinding implements Unbinder {
  private NewsZhuantiFragment target;

  public NewsZhuantiFragment_ViewBinding(NewsZhuantiFragment target, View source) {
    this.target = target;

    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_news_item, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_zhuanti, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsZhuantiFragment target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrl = null;
    target.rv = null;
  }
}
