/*
 * Binds the eight views of FaxianOtherActivity and clears them again. The one-argument constructor
 * searches the window's decor view, and the other takes any root; both assign each field from the
 * view with the matching id. unbind nulls those fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class FaxianOtherActivity_ViewBinding implements Unbinder {
  private FaxianOtherActivity target;

  public FaxianOtherActivity_ViewBinding(FaxianOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaxianOtherActivity_ViewBinding(FaxianOtherActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is not of the stated class,
    // naming the field in the message.
    target.iv_avar = Utils.findRequiredViewAsType(source, R.id.iv_faxian_mine_avar, "field 'iv_avar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_name, "field 'tv_name'", TextView.class);
    target.tv_fan_num = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_fans_num, "field 'tv_fan_num'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_zan_num, "field 'tv_zan_num'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb_faxian_mine, "field 'tb'", TabLayout.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_faxian_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.rv_faxian_other, "field 'srv'", StaggerdRecyclerView.class);
  }

  @Override
  public void unbind() {
    FaxianOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.iv_avar = null;
    target.tv_name = null;
    target.tv_fan_num = null;
    target.tv_collect_num = null;
    target.tv_zan_num = null;
    target.tb = null;
    target.tv_guanzhu = null;
    target.srv = null;
  }
}
