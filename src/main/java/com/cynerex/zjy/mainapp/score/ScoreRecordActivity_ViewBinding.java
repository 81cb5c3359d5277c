/*
 * Connects ScoreRecordActivity's score texts, list, tab bar and refresh layout to views in its
 * layout through ButterKnife, and unbind clears them. Each lookup by id throws when the view is
 * missing or has another type, and unbind throws if it runs a second time.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScoreRecordActivity_ViewBinding implements Unbinder {
  private ScoreRecordActivity target;

  @UiThread
  public ScoreRecordActivity_ViewBinding(ScoreRecordActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRecordActivity_ViewBinding(ScoreRecordActivity target, View source) {
    this.target = target;

    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_day_score = Utils.findRequiredViewAsType(source, R.id.tv_day_score, "field 'tv_day_score'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lv'", RecyclerView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tablayout_score, "field 'tb'", TabLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_score_record, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail, before the view fields are nulled.
    this.target = null;

    target.tv_score = null;
    target.tv_day_score = null;
    target.lv = null;
    target.tb = null;
    target.srl = null;
  }
}
