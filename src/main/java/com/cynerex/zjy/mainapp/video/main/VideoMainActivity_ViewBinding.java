/*
 * Connects VideoMainActivity's four bound view fields to views in its layout, and disconnects them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. findRequiredViewAsType fails if an id is missing or
 * the view has another type. unbind nulls the same four fields and may run only once per binding.
 */
package com.cynerex.zjy.mainapp.video.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class VideoMainActivity_ViewBinding implements Unbinder {
  private VideoMainActivity target;

  public VideoMainActivity_ViewBinding(VideoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMainActivity_ViewBinding(VideoMainActivity target, View source) {
    this.target = target;

    target.tv_pat = Utils.findRequiredViewAsType(source, R.id.tv_live_main_pat, "field 'tv_pat'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_live, "field 'mTabLayout'", TabLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_video_search, "field 'tv_search'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_video_main, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VideoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the null check above and throw.
    this.target = null;

    target.tv_pat = null;
    target.mTabLayout = null;
    target.tv_search = null;
    target.vp = null;
  }
}
