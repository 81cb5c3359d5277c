/*
 * Connects VideoHorizontalActivity's annotated fields to views found under a source view, and
 * routes clicks on the follow text, like row and collect row to the activity's click method. Each
 * lookup goes through ButterKnife's Utils helpers with a string naming the field, which appears in
 * the error when a view is missing or has the wrong type. The three clickable views are kept in
 * fields so unbind can remove their listeners. unbind then clears every bound field on the target
 * and can run only once per binding.
 */
package com.cynerex.zjy.mainapp.video.video_h;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHPlayer;

public class VideoHorizontalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and also serves as the guard against a second unbind.
   */
  private VideoHorizontalActivity target;

  /**
   * This and the next two fields hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view7f090ac7;

  private View view7f0904bf;

  private View view7f0904be;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public VideoHorizontalActivity_ViewBinding(VideoHorizontalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoHorizontalActivity_ViewBinding(final VideoHorizontalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, stored, and
    // then given a listener.
    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.myJsHPlayer = Utils.findRequiredViewAsType(source, R.id.jzplayer_h_video, "field 'myJsHPlayer'", MyJsHPlayer.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_video_horizontal_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_video_horizontal_date, "field 'tv_date'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_video_horizontal_like, "field 'iv_like'", ImageView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_video_horizontal_collect, "field 'iv_collect'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_video_horizontal_like, "field 'tv_like'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_video_horizontal_collect, "field 'tv_collect'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_video_horizontal_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video_horizontal_follow, "field 'tv_follow' and method 'click'");
    target.tv_follow = Utils.castView(view, R.id.tv_video_horizontal_follow, "field 'tv_follow'", TextView.class);
    view7f090ac7 = view;
    // DebouncingOnClickListener drops a tap that follows another too closely. All three listeners
    // call the same click method, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_video_horizontal_comment, "field 'rv_comment'", RecyclerView.class);
    target.sdv_ava = Utils.findRequiredViewAsType(source, R.id.sdv_video_horizontal_ava, "field 'sdv_ava'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_horizontal_like, "field 'll_like' and method 'click'");
    target.ll_like = Utils.castView(view, R.id.ll_video_horizontal_like, "field 'll_like'", LinearLayout.class);
    view7f0904bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_horizontal_collect, "field 'll_collect' and method 'click'");
    target.ll_collect = Utils.castView(view, R.id.ll_video_horizontal_collect, "field 'll_collect'", LinearLayout.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed_video_comment, "field 'ed'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_video_send, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoHorizontalActivity target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes the check above fail on any later call.
    this.target = null;

    target.view_top = null;
    target.myJsHPlayer = null;
    target.tv_title = null;
    target.tv_date = null;
    target.iv_like = null;
    target.iv_collect = null;
    target.tv_like = null;
    target.tv_collect = null;
    target.tv_name = null;
    target.tv_follow = null;
    target.rv_comment = null;
    target.sdv_ava = null;
    target.ll_like = null;
    target.ll_collect = null;
    target.ed = null;
    target.tv_send = null;

    // Removes the listeners so these views no longer point back to the activity through the
    // anonymous listeners.
    view7f090ac7.setOnClickListener(null);
    view7f090ac7 = null;
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
  }
}
