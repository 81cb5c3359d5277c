/*
 * Connects each annotated view field of QuanDetailActivity to its view in the layout, and clears
 * those fields again on unbind. The one-argument constructor searches from the activity window's
 * decor view; the two-argument one searches below the given root. The fields assigned here must
 * match the @BindView fields and ids in the activity, or the two fall out of step.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QuanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private QuanDetailActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set when this runs.
   */
  public QuanDetailActivity_ViewBinding(QuanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the given type. findRequiredViewAsType throws
   * otherwise and uses the description string to name the field, so one missing id in the layout
   * fails the whole binding.
   */
  public QuanDetailActivity_ViewBinding(QuanDetailActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_des, "field 'tv_des'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_quan_detail, "field 'iv_code'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_date, "field 'tv_date'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_name2, "field 'tv_name2'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_money, "field 'tv_money'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_address, "field 'tv_address'", TextView.class);
    target.tv_used = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_used, "field 'tv_used'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_left_use, "field 'tv_left'", TextView.class);
    target.tv_detial = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_detail, "field 'tv_detial'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_username, "field 'tv_username'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_idcard, "field 'tv_idcard'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_quan_detail_time, "field 'rl_time'", RelativeLayout.class);
    target.tv_refresh_time = Utils.findRequiredViewAsType(source, R.id.tv_quan_detail_time, "field 'tv_refresh_time'", TextView.class);
    target.ll_money2 = Utils.findRequiredViewAsType(source, R.id.ll_quan_hexiao_num2, "field 'll_money2'", LinearLayout.class);
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_quan_detail_idcard, "field 'll_idcard'", LinearLayout.class);
    target.ll_realname = Utils.findRequiredViewAsType(source, R.id.ll_quan_detail_realname, "field 'll_realname'", LinearLayout.class);
    target.ll_used_num = Utils.findRequiredViewAsType(source, R.id.ll_quan_detail_used_num, "field 'll_used_num'", LinearLayout.class);
    target.ll_left_num = Utils.findRequiredViewAsType(source, R.id.ll_quan_detail_left_num, "field 'll_left_num'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_quan_address, "field 'll_address'", LinearLayout.class);
    target.ll_rule = Utils.findRequiredViewAsType(source, R.id.ll_quan_detail_rule, "field 'll_rule'", LinearLayout.class);
  }

  /**
   * Clears the target before nulling the fields, so a second call sees null and throws instead of
   * running twice. Afterwards every bound view field of the activity is null.
   */
  @Override
  public void unbind() {
    QuanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_des = null;
    target.iv_code = null;
    target.tv_date = null;
    target.tv_name2 = null;
    target.tv_money = null;
    target.tv_address = null;
    target.tv_used = null;
    target.tv_left = null;
    target.tv_detial = null;
    target.tv_username = null;
    target.tv_idcard = null;
    target.rl_time = null;
    target.tv_refresh_time = null;
    target.ll_money2 = null;
    target.ll_idcard = null;
    target.ll_realname = null;
    target.ll_used_num = null;
    target.ll_left_num = null;
    target.ll_address = null;
    target.ll_rule = null;
  }
}
