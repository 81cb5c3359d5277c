/*
 * Binds views from the live broadcast screen's layout onto fields of LiveBroadcastAvtivity and
 * routes taps on six of them to its single click method. unbind later undoes all of this. Each
 * required lookup throws if the id is missing from the layout or the view has the wrong type, so
 * any layout change must keep these ids and types. The clickable views are also kept in fields of
 * this class so that unbind can detach their listeners, and unbind works only once.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class LiveBroadcastAvtivity_ViewBinding implements Unbinder {
  private LiveBroadcastAvtivity target;

  /**
   * These hold the views that got click listeners; goallHearView and newsCommentView are bound
   * only for clicks and have no field on target.
   */
  private View shareClickView;
  private View collectedClickView;
  private View newsCollectClickView;
  private View zanClickView;
  private View goallHearView;
  private View newsCommentView;

  /**
   * Takes the window's decor view as the root to search, so it must run after the activity has set
   * its content view or every lookup fails.
   */
  public LiveBroadcastAvtivity_ViewBinding(LiveBroadcastAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastAvtivity_ViewBinding(final LiveBroadcastAvtivity target, View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_live_b_des, "field 'tv_des'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_live_b_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_live_b_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_live_b_name, "field 'tv_name'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'seekBar'", SeekBar.class);
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_live_b, "field 'sdv_avar'", SimpleDraweeView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_live_b_back, "field 'iv_back'", ImageView.class);
    // Looked up as a plain View first because it serves two roles: it is cast into target.iv_share
    // and also gets the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_live_b_share, "field 'iv_share' and method 'click'");
    target.iv_share = Utils.castView(view, R.id.iv_live_b_share, "field 'iv_share'", ImageView.class);
    shareClickView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled on the
    // main thread, so a quick double tap reaches click once. Every listener here forwards to the
    // same target.click, which must tell the six views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_gb, "field 'rv'", RecyclerView.class);
    target.sdv_bg = Utils.findRequiredViewAsType(source, R.id.sdv_broadcast_bg, "field 'sdv_bg'", SimpleDraweeView.class);
    target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collected, "field 'tv_collect' and method 'click'");
    target.tv_collect = Utils.castView(view, R.id.tv_collected, "field 'tv_collect'", TextView.class);
    collectedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_comment_collect, "field 'iv_collect' and method 'click'");
    target.iv_collect = Utils.castView(view, R.id.iv_news_comment_collect, "field 'iv_collect'", ImageView.class);
    newsCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news_comment_zan, "field 'iv_follow' and method 'click'");
    target.iv_follow = Utils.castView(view, R.id.iv_news_comment_zan, "field 'iv_follow'", ImageView.class);
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Wired only for its click; no field of target receives this view.
    view = Utils.findRequiredView(source, R.id.tv_goall_hear, "method 'click'");
    goallHearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_comment, "method 'click'");
    newsCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the field is already null while the
    // views are released.
    LiveBroadcastAvtivity target = this.target;
    // A second unbind finds target null and throws here instead of failing later on the nulled
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to a view hierarchy that is
    // being torn down.
    target.tv_des = null;
    target.tv_title = null;
    target.tv_status = null;
    target.tv_name = null;
    target.seekBar = null;
    target.sdv_avar = null;
    target.iv_back = null;
    target.iv_share = null;
    target.rv = null;
    target.sdv_bg = null;
    target.tv_time_start = null;
    target.tv_time_end = null;
    target.iv_play = null;
    target.tv_collect = null;
    target.iv_collect = null;
    target.iv_follow = null;

    // Removes each listener because the anonymous listeners capture target; each tracked view is
    // then dropped from this object.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    collectedClickView.setOnClickListener(null);
    collectedClickView = null;
    newsCollectClickView.setOnClickListener(null);
    newsCollectClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    goallHearView.setOnClickListener(null);
    goallHearView = null;
    newsCommentView.setOnClickListener(null);
    newsCommentView = null;
  }
}
