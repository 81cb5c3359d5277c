/*
 * Binds the tab layout and pager of QuanHexiaoActivity. The one-argument constructor searches the
 * window's decor view, so the content layout must already be set when it runs. A missing view
 * makes the lookup throw. A second unbind throws IllegalStateException, because target is cleared
 * first.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class QuanHexiaoActivity_ViewBinding implements Unbinder {
  private QuanHexiaoActivity target;

  @UiThread
  public QuanHexiaoActivity_ViewBinding(QuanHexiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanHexiaoActivity_ViewBinding(QuanHexiaoActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.hexiao_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanHexiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
