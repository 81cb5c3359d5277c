/*
 * Assigns RecordingActivity's four bound view fields by looking up their ids under a root view,
 * which is the activity's decor view by default, and clears them on unbind. Each lookup fails at
 * once if the id is missing or the view has another type. unbind works once: it drops the stored
 * target first, so a second call finds null and throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.video.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class RecordingActivity_ViewBinding implements Unbinder {
  private RecordingActivity target;

  public RecordingActivity_ViewBinding(RecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordingActivity_ViewBinding(RecordingActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_recording_back, "field 'iv_back'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab_recording, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_recording, "field 'vp'", ViewPager.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_recording_post, "field 'tv_post'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tab = null;
    target.vp = null;
    target.tv_post = null;
  }
}
