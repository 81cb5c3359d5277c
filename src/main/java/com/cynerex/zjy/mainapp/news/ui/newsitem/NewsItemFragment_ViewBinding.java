/*
 * Fills NewsItemFragment's rrl and rv from its layout and nulls them on unbind. A missing view, or
 * one of the wrong type, makes the constructor throw.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class NewsItemFragment_ViewBinding implements Unbinder {
  private NewsItemFragment target;

  public NewsItemFragment_ViewBinding(NewsItemFragment target, View source) {
    this.target = target;

    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_news_item, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_item, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsItemFragment target = this.target;
    // A second unbind throws because target is nulled the first time. Because rrl is cleared here,
    // the fragment's delayed callbacks check it for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrl = null;
    target.rv = null;
  }
}
