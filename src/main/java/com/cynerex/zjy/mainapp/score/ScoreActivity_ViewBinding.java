/*
 * Connects ScoreActivity's annotated fields and click handler to views in a view tree. The
 * constructor looks up each required id under `source` and assigns the matching field. It also
 * routes clicks on `tv_score_des` through a debouncing listener to `toScoreDesActivity`. `unbind`
 * reverses all of this and may run only once per instance.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Kept so that `unbind` can detach the click listener it set.
   */
  private View scoreDesView;

  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // With no root given, the activity's window decor view is used as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_day_score = Utils.findRequiredViewAsType(source, R.id.tv_day_score, "field 'tv_day_score'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lv'", RecyclerView.class);
    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", RefreshRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_score_des, "method 'toScoreDesActivity'");
    scoreDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toScoreDesActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A null target means `unbind` already ran, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call trips the check above.
    this.target = null;

    target.tv_score = null;
    target.tv_day_score = null;
    target.lv = null;
    target.mRefreshLatyout = null;

    scoreDesView.setOnClickListener(null);
    scoreDesView = null;
  }
}
