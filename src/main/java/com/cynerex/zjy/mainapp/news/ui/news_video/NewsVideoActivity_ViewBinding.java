/*
 * Binds a news-video activity's views and click handlers, in the Butter Knife style. The
 * constructor looks up each required view under a root view and stores it in the activity's
 * fields. It gives eight views debounced click listeners that all call the activity's single
 * click(View) method. It keeps those eight views in its own fields so that unbind can later detach
 * the listeners. unbind can run only once per binding; it clears the activity's view fields and
 * every listener it set.
 */
package com.cynerex.zjy.mainapp.news.ui.news_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHPlayer;

public class NewsVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private NewsVideoActivity target;

  /**
   * This field and the seven like it keep each view that got a click listener, so unbind can
   * remove that listener; views bound only to activity fields are not kept here.
   */
  private View view7f09036d;

  private View view7f09046d;

  private View view7f09036a;

  private View view7f090372;

  private View view7f090366;

  private View view7f0909eb;

  private View view7f090367;

  private View view7f090368;

  public NewsVideoActivity_ViewBinding(NewsVideoActivity target) {
    // Uses the activity's window decor view as the root, so the content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewsVideoActivity_ViewBinding(final NewsVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source; the quoted
    // description is used only in that error message. The AsType variant also casts and reports a
    // type mismatch the same way.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_video_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_news_body_des, "field 'tv_des'", TextView.class);
    target.ri = Utils.findRequiredViewAsType(source, R.id.sdv_news_body_avar, "field 'ri'", SimpleDraweeView.class);
    target.rv_relate = Utils.findRequiredViewAsType(source, R.id.rv_news_body_relate, "field 'rv_relate'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast into the activity
    // field, then kept and given a listener; its description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_news_comment_zan, "field 'iv_follow' and method 'click'");
    target.iv_follow = Utils.castView(view, R.id.iv_news_comment_zan, "field 'iv_follow'", ImageView.class);
    view7f09036d = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_news_body_comment_data, "field 'll_comment'", LinearLayout.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_news_body_comment, "field 'rv_comment'", RecyclerView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_news_body_like_num, "field 'tv_like_num'", TextView.class);
    target.tv_au = Utils.findRequiredViewAsType(source, R.id.tv_news_body_au, "field 'tv_au'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_news_body_like, "field 'll_like' and method 'click'");
    target.ll_like = Utils.castView(view, R.id.ll_news_body_like, "field 'll_like'", LinearLayout.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_des = Utils.findRequiredViewAsType(source, R.id.ll_news_body_des, "field 'll_des'", LinearLayout.class);
    target.tv_des2 = Utils.findRequiredViewAsType(source, R.id.tv_news_body_des2, "field 'tv_des2'", TextView.class);
    target.tv_back_channel = Utils.findRequiredViewAsType(source, R.id.tv_news_body_enterchannel, "field 'tv_back_channel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_news_comment_collect, "field 'iv_collect' and method 'click'");
    target.iv_collect = Utils.castView(view, R.id.iv_news_comment_collect, "field 'iv_collect'", ImageView.class);
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.myJsHPlayer = Utils.findRequiredViewAsType(source, R.id.jzplayer_h_video, "field 'myJsHPlayer'", MyJsHPlayer.class);
    target.rl_video_container = Utils.findRequiredViewAsType(source, R.id.rl_news_video_contaner, "field 'rl_video_container'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_news_from_address, "field 'tv_address'", TextView.class);
    // From here on, five views are bound only for clicks and have no activity field, so the View
    // passed to click is the only way to tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.iv_news_detail_comment, "method 'click'");
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_body_share_more, "method 'click'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_comment, "method 'click'");
    view7f0909eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_body_share_wc, "method 'click'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_body_share_wcppq, "method 'click'");
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before anything else makes a second unbind throw
    // instead of running the clean-up again.
    NewsVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields read null, so activity code that runs after unbind
    // must not rely on them.
    target.view_top = null;
    target.tv_title = null;
    target.tv_des = null;
    target.ri = null;
    target.rv_relate = null;
    target.iv_follow = null;
    target.ll_comment = null;
    target.rv_comment = null;
    target.tv_like_num = null;
    target.tv_au = null;
    target.ll_like = null;
    target.ll_des = null;
    target.tv_des2 = null;
    target.tv_back_channel = null;
    target.iv_collect = null;
    target.myJsHPlayer = null;
    target.rl_video_container = null;
    target.tv_address = null;

    // Each anonymous listener captured target, so removing them stops views that outlive the
    // binding from keeping the activity reachable.
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f0909eb.setOnClickListener(null);
    view7f0909eb = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
  }
}
