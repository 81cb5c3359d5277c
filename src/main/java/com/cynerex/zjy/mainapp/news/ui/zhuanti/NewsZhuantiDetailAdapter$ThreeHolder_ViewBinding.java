/*
 * Binds the four views of a type-3 holder (the title row, its text, the outer block and a nested
 * list) into ThreeHolder's fields, and unbind nulls them again. ButterKnife.bind finds the class
 * by the holder's binary name plus _ViewBinding.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewsZhuantiDetailAdapter$ThreeHolder_ViewBinding implements Unbinder {
  private NewsZhuantiDetailAdapter.ThreeHolder target;

  public NewsZhuantiDetailAdapter$ThreeHolder_ViewBinding(NewsZhuantiDetailAdapter.ThreeHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the quoted field.
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_new_top_three_name, "field 'tv_three'", TextView.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_new_top_three, "field 'll_three'", LinearLayout.class);
    target.rv_three = Utils.findRequiredViewAsType(source, R.id.rv_news_zhuanti_three, "field 'rv_three'", RecyclerView.class);
    target.ll_three_title = Utils.findRequiredViewAsType(source, R.id.ll_new_top_three_title, "field 'll_three_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsZhuantiDetailAdapter.ThreeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.tv_three = null;
    target.ll_three = null;
    target.rv_three = null;
    target.ll_three_title = null;
  }
}
