/*
 * Binds LiveHeadFragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fills all the fields, and unbind nulls each one.
 */
package com.cynerex.zjy.mainapp.video.firstpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class LiveHeadFragment_ViewBinding implements Unbinder {
  private LiveHeadFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view has the wrong type. The quoted
   * field name appears in that error.
   */
  public LiveHeadFragment_ViewBinding(LiveHeadFragment target, View source) {
    this.target = target;

    target.plv = Utils.findRequiredViewAsType(source, R.id.plv_head, "field 'plv'", PLVideoView.class);
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_live_default_head, "field 'sdv'", SimpleDraweeView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_live_head_location, "field 'tv_location'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_videl_head_title, "field 'tv_title'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_video_head, "field 'rl'", RelativeLayout.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_live_head, "field 'll_head'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveHeadFragment target = this.target;
    // The second and any later unbind throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, play returns early and the delayed cover task does nothing.
    target.plv = null;
    target.sdv = null;
    target.tv_location = null;
    target.tv_title = null;
    target.rl = null;
    target.ll_head = null;
  }
}
