/*
 * Binds the score order fragment's radio group, list and refresh layout from its inflated view,
 * and clears those three fields again when unbound.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScoreOrderFragment_ViewBinding implements Unbinder {
  private ScoreOrderFragment target;

  public ScoreOrderFragment_ViewBinding(ScoreOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must provide all three views.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_score_order, "field 'rg'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_score_order_list, "field 'lv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_score_order_list, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScoreOrderFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.lv = null;
    target.srl = null;
  }
}
