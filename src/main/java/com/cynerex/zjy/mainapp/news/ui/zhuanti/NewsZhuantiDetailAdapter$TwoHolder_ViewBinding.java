/*
 * Binds the four views of a type-2 holder (the outer block, its title row and text, and the grid
 * list) into TwoHolder's fields. unbind releases them once, and a repeat call throws.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewsZhuantiDetailAdapter$TwoHolder_ViewBinding implements Unbinder {
  private NewsZhuantiDetailAdapter.TwoHolder target;

  public NewsZhuantiDetailAdapter$TwoHolder_ViewBinding(NewsZhuantiDetailAdapter.TwoHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent from the layout
    // or the view has another type.
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_new_top_two, "field 'll_two'", LinearLayout.class);
    target.ll_two_title = Utils.findRequiredViewAsType(source, R.id.ll_new_top_two_title, "field 'll_two_title'", LinearLayout.class);
    target.tv_two_name = Utils.findRequiredViewAsType(source, R.id.tv_new_top_two_name, "field 'tv_two_name'", TextView.class);
    target.rv_two = Utils.findRequiredViewAsType(source, R.id.rv_news_yaowen_two, "field 'rv_two'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsZhuantiDetailAdapter.TwoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first so that the state check catches a second call.
    this.target = null;

    target.ll_two = null;
    target.ll_two_title = null;
    target.tv_two_name = null;
    target.rv_two = null;
  }
}
