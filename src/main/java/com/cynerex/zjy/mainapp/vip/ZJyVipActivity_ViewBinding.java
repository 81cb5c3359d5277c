/*
 * Binds the views of ZJyVipActivity's layout to the activity's fields under ButterKnife's Unbinder
 * contract, then releases them. Construction looks up each id under a root view and writes the
 * typed result straight into the matching activity field. Those fields must therefore be reachable
 * from this class, and every id must exist in the inflated layout. unbind() nulls the same set of
 * fields and may run at most once per binding instance.
 */
package com.cynerex.zjy.mainapp.vip;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class ZJyVipActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private ZJyVipActivity target;

  @UiThread
  public ZJyVipActivity_ViewBinding(ZJyVipActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. If it is not, the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZJyVipActivity_ViewBinding(ZJyVipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the error message includes the quoted field description. A layout change that drops or
    // retypes one of these ids therefore breaks binding at construction time.
    target.sdv_top = Utils.findRequiredViewAsType(source, R.id.sdv_vip_top, "field 'sdv_top'", SimpleDraweeView.class);
    target.tv_cz_num = Utils.findRequiredViewAsType(source, R.id.tv_vip_cz_num, "field 'tv_cz_num'", TextView.class);
    target.bt_enter = Utils.findRequiredViewAsType(source, R.id.bt_vip_enter, "field 'bt_enter'", Button.class);
    target.tv_vip_date = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tv_vip_date'", TextView.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_vip, "field 'rrl'", MyRefreshLayout.class);
    // Each of the five ll_qyN groups binds a container, a name text, a content text and a
    // RecyclerView. Group 3 alone also binds tv_qy3_more.
    target.ll_qy1 = Utils.findRequiredViewAsType(source,R.id.ll_vip_qy1, "field 'll_qy1'", LinearLayout.class);
    target.tv_qy1_name = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy1_name, "field 'tv_qy1_name'", TextView.class);
    target.tv_qy1_content = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy1_content, "field 'tv_qy1_content'", TextView.class);
    target.rv_qy1 = Utils.findRequiredViewAsType(source,R.id.rv_vip_qy1, "field 'rv_qy1'", RecyclerView.class);

    target.ll_qy2 = Utils.findRequiredViewAsType(source,R.id.ll_vip_qy2, "field 'll_qy2'", LinearLayout.class);
    target.tv_qy2_name = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy2_name, "field 'tv_qy2_name'", TextView.class);
    target.tv_qy2_content = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy2_content, "field 'tv_qy2_content'", TextView.class);
    target.rv_qy2 = Utils.findRequiredViewAsType(source,R.id.rv_vip_qy2, "field 'rv_qy2'", RecyclerView.class);

    target.ll_qy3 = Utils.findRequiredViewAsType(source,R.id.ll_vip_qy3, "field 'll_qy3'", LinearLayout.class);
    target.tv_qy3_name = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy3_name, "field 'tv_qy3_name'", TextView.class);
    target.tv_qy3_content = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy3_content, "field 'tv_qy3_content'", TextView.class);
    target.rv_qy3 = Utils.findRequiredViewAsType(source,R.id.rv_vip_qy3, "field 'rv_qy3'", RecyclerView.class);
    target.tv_qy3_more = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy3_more, "field 'tv_qy3_more'", TextView.class);

    target.ll_qy4 = Utils.findRequiredViewAsType(source,R.id.ll_vip_qy4, "field 'll_qy4'", LinearLayout.class);
    target.tv_qy4_name = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy4_name, "field 'tv_qy4_name'", TextView.class);
    target.tv_qy4_content = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy4_content, "field 'tv_qy4_content'", TextView.class);
    target.rv_qy4 = Utils.findRequiredViewAsType(source,R.id.rv_vip_qy4, "field 'rv_qy4'", RecyclerView.class);

    target.ll_qy5 = Utils.findRequiredViewAsType(source,R.id.ll_vip_qy5, "field 'll_qy5'", LinearLayout.class);
    target.tv_qy5_name = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy5_name, "field 'tv_qy5_name'", TextView.class);
    target.tv_qy5_content = Utils.findRequiredViewAsType(source,R.id.tv_vip_qy5_content, "field 'tv_qy5_content'", TextView.class);
    target.rv_qy5 = Utils.findRequiredViewAsType(source,R.id.rv_vip_qy5, "field 'rv_qy5'", RecyclerView.class);

    // Binds the banner area: container, caption text, pager and indicator. tv_banner is bound to
    // R.id.tv_vip_pinpai, so the field name and the id differ here.
    target.ll_pinpai = Utils.findRequiredViewAsType(source,R.id.ll_vip_pinpai, "field 'll_pinpai'", LinearLayout.class);
    target.rl_vip_banner = Utils.findRequiredViewAsType(source,R.id.rl_vip_banner, "field 'rl_vip_banner'", RelativeLayout.class);
    target.tv_banner = Utils.findRequiredViewAsType(source,R.id.tv_vip_pinpai, "field 'tv_banner'", TextView.class);
    target.vip_banner= Utils.findRequiredViewAsType(source,R.id.vip_banner, "field 'vip_banner'", BannerViewPager.class);
    target.vip_banner_indicator = Utils.findRequiredViewAsType(source,R.id.vip_banner_indicator, "field 'vip_banner_indicator'", BounceIndicator.class);
  }

  @Override
  public void unbind() {
    ZJyVipActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call. The local
    // copy keeps the activity reachable for the resets below.
    this.target = null;
    // Every field assigned in the constructor is reset here. A binding added there without a
    // matching null here leaves the activity holding that view after unbind().
    target.sdv_top = null;
    target.tv_cz_num = null;
    target.bt_enter = null;
    target.tv_vip_date = null;
    target.rrl = null;
      target.ll_qy1 = null;
      target.tv_qy1_name = null;
      target.tv_qy1_content = null;
      target.rv_qy1 = null;

    target.ll_qy2 = null;
    target.tv_qy2_name = null;
    target.tv_qy2_content = null;
    target.rv_qy2 = null;

    target.ll_qy3 = null;
    target.tv_qy3_name = null;
    target.tv_qy3_content = null;
    target.rv_qy3 = null;
    target.tv_qy3_more = null;

    target.ll_qy4 = null;
    target.tv_qy4_name = null;
    target.tv_qy4_content = null;
    target.rv_qy4 = null;

    target.ll_qy5 = null;
    target.tv_qy5_name = null;
    target.tv_qy5_content = null;
    target.rv_qy5 = null;

    target.ll_pinpai = null;
    target.rl_vip_banner = null;
    target.tv_banner = null;
    target.vip_banner = null;
    target.vip_banner_indicator = null;

  }
}
