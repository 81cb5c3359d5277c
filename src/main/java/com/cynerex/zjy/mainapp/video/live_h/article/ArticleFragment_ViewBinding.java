/*
 * Wires the fragment's list and refresh-layout fields. The constructor looks up both views in
 * source by id and fails if either is missing or has the wrong type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.cynerex.zjy.mainapp.video.live_h.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rv'", RecyclerView.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_article, "field 'rrl'", RefreshRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rrl = null;
  }
}
