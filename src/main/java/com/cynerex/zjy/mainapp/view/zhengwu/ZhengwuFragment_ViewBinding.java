/*
 * Binds each view field of ZhengwuFragment by id from the inflated root and clears them again on
 * unbind. findRequiredViewAsType fails with an error naming the field if the id is absent or the
 * view has another type, so the layout and the field types must agree.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class ZhengwuFragment_ViewBinding implements Unbinder {
  private ZhengwuFragment target;

  public ZhengwuFragment_ViewBinding(ZhengwuFragment target, View source) {
    this.target = target;

    target.rl_banner2 = Utils.findRequiredViewAsType(source, R.id.rl_newhome_banner2, "field 'rl_banner2'", RelativeLayout.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.newhome_banner2, "field 'banner2'", BannerViewPager.class);
    target.banner_indicator2 = Utils.findRequiredViewAsType(source, R.id.newhome_banner_indicator2, "field 'banner_indicator2'", BounceIndicator.class);
    // view_top is declared as a plain View, so no type check is needed here.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_zhengwu_main1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_zhengwu_main2, "field 'tv_2'", TextView.class);
    target.rv_zhengwu = Utils.findRequiredViewAsType(source, R.id.rv_zhengwu, "field 'rv_zhengwu'", RecyclerView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.query_btn, "field 'll_search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZhengwuFragment target = this.target;
    // Clearing target first lets a second unbind call be detected and rejected instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.rl_banner2 = null;
    target.banner2 = null;
    target.banner_indicator2 = null;
    target.view_top = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.rv_zhengwu = null;
    target.ll_search = null;
  }
}
