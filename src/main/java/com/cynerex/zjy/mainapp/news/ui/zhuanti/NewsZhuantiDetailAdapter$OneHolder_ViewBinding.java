/*
 * Binds the ten views of a type-1 holder: the constructor looks each one up by resource id in the
 * item view and stores it in the matching OneHolder field, and unbind drops those references
 * again. ButterKnife.bind in OneHolder's constructor finds this class by the holder's binary class
 * name plus _ViewBinding, so the two names must keep matching.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewsZhuantiDetailAdapter$OneHolder_ViewBinding implements Unbinder {
  private NewsZhuantiDetailAdapter.OneHolder target;

  /**
   * Each lookup throws an exception naming the quoted field if the layout lacks that id or holds a
   * view of another type, so the inflated layout must define all ten ids.
   */
  public NewsZhuantiDetailAdapter$OneHolder_ViewBinding(NewsZhuantiDetailAdapter.OneHolder target,
      View source) {
    this.target = target;

    target.ll_big = Utils.findRequiredViewAsType(source, R.id.ll_new_top_big, "field 'll_big'", LinearLayout.class);
    target.sdv_big = Utils.findRequiredViewAsType(source, R.id.sdv_news_yaowen_top, "field 'sdv_big'", SimpleDraweeView.class);
    target.tv_big_title = Utils.findRequiredViewAsType(source, R.id.sdv_news_yaowen_top_title, "field 'tv_big_title'", TextView.class);
    target.sdv_big_avar = Utils.findRequiredViewAsType(source, R.id.sdv_news_yaowen_top_avar, "field 'sdv_big_avar'", SimpleDraweeView.class);
    target.tv_big_name = Utils.findRequiredViewAsType(source, R.id.tv_news_yaowen_top_name, "field 'tv_big_name'", TextView.class);
    target.tv_big_date = Utils.findRequiredViewAsType(source, R.id.tv_news_yaowen_top_date, "field 'tv_big_date'", TextView.class);
    target.ll_one_title = Utils.findRequiredViewAsType(source, R.id.ll_new_top_one_title, "field 'll_one_title'", LinearLayout.class);
    target.tv_one_title = Utils.findRequiredViewAsType(source, R.id.tv_new_top_one_name, "field 'tv_one_title'", TextView.class);
    target.tv_des1 = Utils.findRequiredViewAsType(source, R.id.tv_item_des1, "field 'tv_des1'", TextView.class);
    target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.tv_item_des2, "field 'tv_des2'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsZhuantiDetailAdapter.OneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind call reaches the check above and
    // throws rather than quietly nulling the fields again.
    this.target = null;

    target.ll_big = null;
    target.sdv_big = null;
    target.tv_big_title = null;
    target.sdv_big_avar = null;
    target.tv_big_name = null;
    target.tv_big_date = null;
    target.ll_one_title = null;
    target.tv_one_title = null;
    target.tv_des1 = null;
    target.tv_des2 = null;
  }
}
