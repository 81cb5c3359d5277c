/*
 * Finds each view that VideoVertialAdapter.Holder needs inside the inflated row and stores it in
 * the holder's fields, then clears those fields again in unbind. The constructor runs once per
 * holder, reached through the ButterKnife.bind call in the Holder constructor. Every lookup is
 * required: if an id is missing from the row layout, or the view has another type, construction
 * fails at once instead of leaving a null field. Only one unbind call is possible, because a
 * second one finds the target gone and throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsVPlayer;

public class VideoVertialAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null so that a repeated unbind can be detected.
   */
  private VideoVertialAdapter.Holder target;

  public VideoVertialAdapter$Holder_ViewBinding(VideoVertialAdapter.Holder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent or the view
    // type does not match.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_video_verital_back, "field 'iv_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_num, "field 'tv_num'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_follow, "field 'tv_follow'", TextView.class);
    target.iv_avar = Utils.findRequiredViewAsType(source, R.id.iv_video_verital, "field 'iv_avar'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_video_verital_play, "field 'iv_play'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_title, "field 'tv_title'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_video_verital_zan, "field 'iv_zan'", ImageView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_zan, "field 'tv_zan'", TextView.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_video_verital_comment, "field 'iv_comment'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_comment, "field 'tv_comment'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_video_verital_share, "field 'iv_share'", ImageView.class);
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_share, "field 'tv_share_num'", TextView.class);
    // The view under this id is cast to MyJsVPlayer, so the layout element must be that class or a
    // subclass of it.
    target.myJsVPlayer = Utils.findRequiredViewAsType(source, R.id.jzplayer_v_video, "field 'myJsVPlayer'", MyJsVPlayer.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_video_verital_collect, "field 'iv_collect'", ImageView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_video_verital_collect, "field 'tv_collect'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local first lets the fields below be nulled on the bound holder after
    // this.target has been cleared.
    VideoVertialAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage-collected after unbind if nothing else
    // holds them.
    target.iv_back = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_follow = null;
    target.iv_avar = null;
    target.iv_play = null;
    target.tv_title = null;
    target.iv_zan = null;
    target.tv_zan = null;
    target.iv_comment = null;
    target.tv_comment = null;
    target.iv_share = null;
    target.tv_share_num = null;
    target.myJsVPlayer = null;
    target.iv_collect = null;
    target.tv_collect = null;
  }
}
