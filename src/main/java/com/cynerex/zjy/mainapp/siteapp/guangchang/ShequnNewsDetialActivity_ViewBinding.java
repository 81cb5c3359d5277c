/*
 * Connects a ShequnNewsDetialActivity to its layout in two phases. The constructor looks up each
 * required view by id, casts it and assigns it to a field of the activity. It then attaches
 * debouncing click listeners: the back icon calls close, and the collect, share, like,
 * send-comment and both subscribe views call click(View). unbind reverses this exactly once: it
 * nulls every activity field, detaches the seven listeners and drops its own references, so the
 * activity must not use those fields afterwards.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the views of ShequnNewsDetialActivity (activity_shequn_news) and wires the back and
 * action clicks.
 */
public class ShequnNewsDetialActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind; unbind uses null here to detect a second
   * call.
   */
  private ShequnNewsDetialActivity target;

  /**
   * Each view_* field keeps a clickable view so unbind can remove its listener after the
   * activity's own field has been cleared.
   */
  private View view_iv_shequ_news_back;

  private View view_iv_shequ_news_collect;

  private View view_iv_shequ_news_share;

  private View view_iv_shequ_news_zan;

  private View view_tv_shequ_news_send_comment;

  private View view_bt_shequ_news_title_sub;

  private View view_bt_shequ_news_sub;

  @UiThread
  public ShequnNewsDetialActivity_ViewBinding(ShequnNewsDetialActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout,
    // so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShequnNewsDetialActivity_ViewBinding(final ShequnNewsDetialActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup below.
    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another class, and names
    // the field in its message, so a changed layout id breaks binding at start rather than later.
    target.bt_sub = Utils.findRequiredViewAsType(source, R.id.bt_shequ_news_sub, "field 'bt_sub'", Button.class);
    target.bt_sub_title = Utils.findRequiredViewAsType(source, R.id.bt_shequ_news_title_sub, "field 'bt_sub_title'", Button.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.shequn_detial_indicator, "field 'indicator'", BounceIndicator.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_shequ_news_back, "field 'iv_back'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_shequ_news_collect, "field 'iv_collect'", ImageView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_shequ_news_zan, "field 'iv_zan'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_shequ_news_share, "field 'iv_share'", ImageView.class);
    target.iv_no_comment = Utils.findRequiredViewAsType(source, R.id.iv_shequn_no_comment, "field 'iv_no_comment'", ImageView.class);
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_shequ_news_avar, "field 'sdv_avar'", SimpleDraweeView.class);
    target.sdv_avar_comment = Utils.findRequiredViewAsType(source, R.id.sdv_shequ_news_avar_comment, "field 'sdv_avar_comment'", SimpleDraweeView.class);
    target.sdv_avar_title = Utils.findRequiredViewAsType(source, R.id.sdv_shequ_news_title_avar, "field 'sdv_avar_title'", SimpleDraweeView.class);
    // The loading indicator is bound as a SimpleDraweeView although its id starts with iv_.
    target.sdv_loading = Utils.findRequiredViewAsType(source, R.id.iv_shequn_news_detail_loading, "field 'sdv_loading'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_name, "field 'tv_name'", TextView.class);
    target.tv_list_comment = Utils.findRequiredViewAsType(source, R.id.tv_shequn_comment_num, "field 'tv_list_comment'", TextView.class);
    // This id starts with sdv_ but is bound as a TextView, so the element at that id in the layout
    // must be a TextView.
    target.tv_name_title = Utils.findRequiredViewAsType(source, R.id.sdv_shequ_news_title_name, "field 'tv_name_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_shequn_detail_date, "field 'tv_date'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_content, "field 'tv_content'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_shequn_comment_detail, "field 'rv_comment'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_shequ_news_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_send_comment = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_send_comment, "field 'tv_send_comment'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_zan_num, "field 'tv_zan_num'", TextView.class);
    target.tv_comments_num = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_comment_num, "field 'tv_comments_num'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_shequ_news_comment, "field 'tv_comment'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The scroll container is looked up under the id scorll, spelled as in the layout.
    target.sv = Utils.findRequiredViewAsType(source, R.id.scorll, "field 'sv'", NestedScrollView.class);
    // view_top is bound as a plain View, with no cast.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // The back icon is looked up again as a plain View to attach its listener; the description
    // string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_shequ_news_back, "field 'iv_back' and method 'close'");
    view_iv_shequ_news_back = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been dispatched,
    // so a fast double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shequ_news_collect, "field 'iv_collect' and method 'click'");
    view_iv_shequ_news_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One click(View) handler serves six action views; it receives the tapped view p0, which
        // is the only way it can tell them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shequ_news_share, "field 'iv_share' and method 'click'");
    view_iv_shequ_news_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shequ_news_zan, "field 'iv_zan' and method 'click'");
    view_iv_shequ_news_zan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shequ_news_send_comment, "field 'tv_send_comment' and method 'click'");
    view_tv_shequ_news_send_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both subscribe buttons, in the title bar and in the body, also route to click.
    view = Utils.findRequiredView(source, R.id.bt_shequ_news_title_sub, "field 'bt_sub_title' and method 'click'");
    view_bt_shequ_news_title_sub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shequ_news_sub, "field 'bt_sub' and method 'click'");
    view_bt_shequ_news_sub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Must run at most once; a second call throws IllegalStateException because the first call set
   * target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShequnNewsDetialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast, before it touches
    // fields.
    this.target = null;

    // Nulling the activity's fields drops its view references; activity code that runs after
    // unbind will see null here.
    target.bt_sub = null;
    target.bt_sub_title = null;
    target.vp = null;
    target.indicator = null;
    target.iv_back = null;
    target.iv_collect = null;
    target.iv_zan = null;
    target.iv_share = null;
    target.iv_no_comment = null;
    target.sdv_avar = null;
    target.sdv_avar_comment = null;
    target.sdv_avar_title = null;
    target.sdv_loading = null;
    target.tv_name = null;
    target.tv_list_comment = null;
    target.tv_name_title = null;
    target.tv_date = null;
    target.tv_title = null;
    target.tv_content = null;
    target.rv_comment = null;
    target.ll_comment = null;
    target.tv_send_comment = null;
    target.tv_collect_num = null;
    target.tv_zan_num = null;
    target.tv_comments_num = null;
    target.tv_comment = null;
    target.ll_top = null;
    target.sv = null;
    target.view_top = null;

    // Removing each listener before dropping the reference means the views no longer hold the
    // anonymous listeners, which capture target.
    view_iv_shequ_news_back.setOnClickListener(null);
    view_iv_shequ_news_back = null;
    view_iv_shequ_news_collect.setOnClickListener(null);
    view_iv_shequ_news_collect = null;
    view_iv_shequ_news_share.setOnClickListener(null);
    view_iv_shequ_news_share = null;
    view_iv_shequ_news_zan.setOnClickListener(null);
    view_iv_shequ_news_zan = null;
    view_tv_shequ_news_send_comment.setOnClickListener(null);
    view_tv_shequ_news_send_comment = null;
    view_bt_shequ_news_title_sub.setOnClickListener(null);
    view_bt_shequ_news_title_sub = null;
    view_bt_shequ_news_sub.setOnClickListener(null);
    view_bt_shequ_news_sub = null;
  }
}
