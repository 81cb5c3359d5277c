/*
 * Connects NewsXinwenFragment's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks each field up by resource id in the source view and
 * casts it to the field's type. unbind clears the same twelve fields so the fragment stops holding
 * those views.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewsXinwenFragment_ViewBinding implements Unbinder {
  private NewsXinwenFragment target;

  /**
   * findRequiredViewAsType throws an exception naming the field when an id is missing from the
   * source view or has another view type. Every id listed here must therefore exist in the layout
   * passed in.
   */
  public NewsXinwenFragment_ViewBinding(NewsXinwenFragment target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_news_xinwen_date, "field 'tv_date'", TextView.class);
    target.sdv_big = Utils.findRequiredViewAsType(source, R.id.sdv_news_yaowen_top, "field 'sdv_big'", SimpleDraweeView.class);
    target.tv_big_title = Utils.findRequiredViewAsType(source, R.id.sdv_news_yaowen_top_title, "field 'tv_big_title'", TextView.class);
    target.sdv_big_avar = Utils.findRequiredViewAsType(source, R.id.sdv_news_yaowen_top_avar, "field 'sdv_big_avar'", SimpleDraweeView.class);
    target.tv_big_name = Utils.findRequiredViewAsType(source, R.id.tv_news_yaowen_top_name, "field 'tv_big_name'", TextView.class);
    target.tv_big_date = Utils.findRequiredViewAsType(source, R.id.tv_news_yaowen_top_date, "field 'tv_big_date'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_xinwen, "field 'rv'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_news_xinwen, "field 'll_root'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_news_xinwen_top, "field 'll_top'", LinearLayout.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_des1 = Utils.findRequiredViewAsType(source, R.id.tv_item_des1, "field 'tv_des1'", TextView.class);
    target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.tv_item_des2, "field 'tv_des2'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind call hits the null check and throws
    // instead of clearing twice.
    NewsXinwenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.sdv_big = null;
    target.tv_big_title = null;
    target.sdv_big_avar = null;
    target.tv_big_name = null;
    target.tv_big_date = null;
    target.rv = null;
    target.ll_root = null;
    target.ll_top = null;
    target.iv_no_data = null;
    target.tv_des1 = null;
    target.tv_des2 = null;
  }
}
