/*
 * Connects a BianminMineCommentActivity's view_top, tab and vp fields to views in its layout and
 * later clears them. The one-argument constructor searches the window's decor view and delegates
 * to the two-argument one, which does the lookups. unbind nulls the same three fields.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class BianminMineCommentActivity_ViewBinding implements Unbinder {
  private BianminMineCommentActivity target;

  @UiThread
  public BianminMineCommentActivity_ViewBinding(BianminMineCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianminMineCommentActivity_ViewBinding(BianminMineCommentActivity target, View source) {
    this.target = target;

    // Each lookup uses a ButterKnife required-view helper, which throws if the id is missing from
    // the source tree. The description string names the field in that error.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.tab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BianminMineCommentActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.tab = null;
    target.vp = null;
  }
}
