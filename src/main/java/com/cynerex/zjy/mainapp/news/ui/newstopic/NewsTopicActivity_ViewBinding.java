/*
 * Connects NewsTopicActivity to its layout. Each annotated field is looked up by id under a root
 * view, cast to its type and assigned. A lookup fails at bind time if the id is absent. The four
 * clickable views get debounced listeners that all forward to click(View), and they are kept in
 * fields so unbind can detach them. unbind nulls every bound field and listener and may run only
 * once.
 */
package com.cynerex.zjy.mainapp.news.ui.newstopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class NewsTopicActivity_ViewBinding implements Unbinder {
  private NewsTopicActivity target;

  private View viewZan;
  private View viewComment;
  private View viewShare;
  private View viewBack;

  public NewsTopicActivity_ViewBinding(NewsTopicActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewsTopicActivity_ViewBinding(final NewsTopicActivity target, View source) {
    this.target = target;

    View view;
    target.rv_relate = Utils.findRequiredViewAsType(source, R.id.rv_news_body_relate, "field 'rv_relate'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_news_body_comment_data, "field 'll_comment'", LinearLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_news_body_comment, "field 'rv_comment'", RecyclerView.class);
    // This view is both a bound field and a click source, so it is looked up once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_news_comment_zan, "field 'iv_zan' and method 'click'");
    target.iv_zan = Utils.castView(view, R.id.iv_news_comment_zan, "field 'iv_zan'", ImageView.class);
    viewZan = view;
    // DebouncingOnClickListener drops quick repeat taps, so one tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_back_channel = Utils.findRequiredViewAsType(source, R.id.tv_news_body_enterchannel, "field 'tv_back_channel'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_news_topic_des, "field 'tv_des'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_topic_title, "field 'tv_title'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", BounceIndicator.class);
    // These views have no field in the activity; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_news_comment, "method 'click'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_detail_share, "method 'click'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_detail_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewsTopicActivity target = this.target;
    // Clearing target first makes a second unbind throw, instead of repeating the cleanup on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_relate = null;
    target.ll_comment = null;
    target.rv_comment = null;
    target.iv_zan = null;
    target.tv_back_channel = null;
    target.tv_des = null;
    target.tv_title = null;
    target.mBanner = null;
    target.mBannerIndicator = null;

    // Removing the listeners breaks their references to the activity, which they captured through
    // target.
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
