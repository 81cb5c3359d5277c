/*
 * Binds and releases the four views of NewsAdapter.YaoWenHolder. The constructor looks each view
 * up by id in the item view and stores it in the holder's matching field, and fails if a view is
 * missing or has the wrong type; unbind sets those fields back to null.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * @Package: com.cynerex.zjy.mainapp.news.ui.newsitem
 */
public class NewsAdapter$YaoWenHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private NewsAdapter.YaoWenHolder target;

  public NewsAdapter$YaoWenHolder_ViewBinding(NewsAdapter.YaoWenHolder target, View source) {
    this.target = target;

    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_new_top_two, "field 'll_two'", LinearLayout.class);
    target.ll_two_title = Utils.findRequiredViewAsType(source, R.id.ll_new_top_two_title, "field 'll_two_title'", LinearLayout.class);
    target.tv_two_name = Utils.findRequiredViewAsType(source, R.id.tv_new_top_two_name, "field 'tv_two_name'", TextView.class);
    target.rv_tow = Utils.findRequiredViewAsType(source, R.id.rv_news_yaowen_two, "field 'rv_tow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.YaoWenHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_two = null;
    target.ll_two_title = null;
    target.tv_two_name = null;
    target.rv_tow = null;
  }
}
