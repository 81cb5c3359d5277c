/*
 * Connects ProvidentFundActivity's three summary labels, its year tab bar and its transaction row
 * container to views in its layout, and clears those five fields when unbind runs.
 */
package com.cynerex.zjy.mainapp.view.pages.providentFund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class ProvidentFundActivity_ViewBinding implements Unbinder {
  private ProvidentFundActivity target;

  public ProvidentFundActivity_ViewBinding(ProvidentFundActivity target) {
    // The window's decor view is the root searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProvidentFundActivity_ViewBinding(ProvidentFundActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the error
    // message names the field.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
    target.tvFundAccount = Utils.findRequiredViewAsType(source, R.id.tv_fund_account, "field 'tvFundAccount'", TextView.class);
    target.tb_gjj = Utils.findRequiredViewAsType(source, R.id.tb_gjj, "field 'tb_gjj'", TabLayout.class);
    target.ll_gjj = Utils.findRequiredViewAsType(source, R.id.ll_tb_gjj, "field 'll_gjj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProvidentFundActivity target = this.target;
    // The first unbind already cleared target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvMonthPrice = null;
    target.tvFundAccount = null;
    target.tb_gjj = null;
    target.ll_gjj = null;
  }
}
