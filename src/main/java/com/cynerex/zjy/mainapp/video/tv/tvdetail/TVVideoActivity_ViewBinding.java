/*
 * Implements ButterKnife-style view binding for TVVideoActivity. It finds each bound view by id
 * under a root view and assigns it to the matching activity field, and unbind later sets those
 * fields back to null. With the single-argument constructor the window's decor view is the root,
 * so binding must happen after the layout is set.
 */
package com.cynerex.zjy.mainapp.video.tv.tvdetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHPlayer;

public class TVVideoActivity_ViewBinding implements Unbinder {
  private TVVideoActivity target;

  public TVVideoActivity_ViewBinding(TVVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TVVideoActivity_ViewBinding(TVVideoActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, using the quoted field description in the
    // message, so a layout without one of these views fails at bind time.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.myJsHPlayer = Utils.findRequiredViewAsType(source, R.id.jzplayer_h_video, "field 'myJsHPlayer'", MyJsHPlayer.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_video_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_news_body_des, "field 'tv_des'", TextView.class);
    target.rv_relate = Utils.findRequiredViewAsType(source, R.id.rv_news_body_relate, "field 'rv_relate'", RecyclerView.class);
    target.rl_video_container = Utils.findRequiredViewAsType(source, R.id.rl_news_video_contaner, "field 'rl_video_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TVVideoActivity target = this.target;
    // Bindings may be cleared only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.myJsHPlayer = null;
    target.tv_title = null;
    target.tv_des = null;
    target.rv_relate = null;
    target.rl_video_container = null;
  }
}
