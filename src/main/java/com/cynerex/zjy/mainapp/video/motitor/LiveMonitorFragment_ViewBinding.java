/*
 * Connects LiveMonitorFragment's annotated fields to views found under a root view, and clears
 * them again on unbind. The constructor looks up each id, and a missing view or one of the wrong
 * type fails with the quoted field name in the error. unbind may run only once per binding.
 */
package com.cynerex.zjy.mainapp.video.motitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class LiveMonitorFragment_ViewBinding implements Unbinder {
  private LiveMonitorFragment target;

  public LiveMonitorFragment_ViewBinding(LiveMonitorFragment target, View source) {
    this.target = target;

    // A lookup throws at bind time if the id is absent or the view is not the expected class,
    // rather than leaving the field null.
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_video_monitor, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.prrv_live_monitor, "field 'rv'", RecyclerView.class);
    target.ll_rank = Utils.findRequiredViewAsType(source, R.id.ll_live_monitor_rank, "field 'll_rank'", LinearLayout.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_live_monitor_rank, "field 'tv_rank'", TextView.class);
    target.ll_slide = Utils.findRequiredViewAsType(source, R.id.ll_monitor_slide, "field 'll_slide'", LinearLayout.class);
    target.mLayoutLiveBanner = Utils.findRequiredView(source, R.id.layout_gov_banner, "field 'mLayoutLiveBanner'");
  }

  @Override
  public void unbind() {
    LiveMonitorFragment target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so the binding no longer holds the fragment.
    this.target = null;

    target.rrl = null;
    target.rv = null;
    target.ll_rank = null;
    target.tv_rank = null;
    target.ll_slide = null;
    target.mLayoutLiveBanner = null;
  }
}
