/*
 * Connects ScoreMainActivity's annotated view fields and click methods to the views of its layout,
 * and detaches them again in unbind. Each required view is looked up by id and cast to its field's
 * type. The four views that get click handlers are kept in fields so that unbind can remove those
 * listeners. unbind may run only once per binding.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class ScoreMainActivity_ViewBinding implements Unbinder {
  private ScoreMainActivity target;

  /**
   * These four fields hold the views that received click listeners, so that unbind can clear those
   * listeners later.
   */
  private View view7f090a68;

  private View view7f090107;

  private View view7f090319;

  private View view7f090a6c;

  public ScoreMainActivity_ViewBinding(ScoreMainActivity target) {
    // Binding from the activity alone looks views up in its window's decor view, so it only works
    // once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreMainActivity_ViewBinding(final ScoreMainActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing from the layout, and the message names the
    // field or method that needed it.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.bt_jl = Utils.findRequiredViewAsType(source, R.id.bt_score_main_jl, "field 'bt_jl'", Button.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_score_main_banner, "field 'rl_banner'", RelativeLayout.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb_score_main, "field 'tb'", TabLayout.class);
    target.tv_select_type = Utils.findRequiredViewAsType(source, R.id.tv_score_main_select, "field 'tv_select_type'", TextView.class);
    // tv_score_main_get is both the tv_get_score field and the click target for toGetScoreAct, so
    // it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_score_main_get, "field 'tv_get_score' and method 'toGetScoreAct'");
    target.tv_get_score = Utils.castView(view, R.id.tv_score_main_get, "field 'tv_get_score'", TextView.class);
    view7f090a68 = view;
    // A debouncing listener ignores repeat taps that come in quick succession, so opening a screen
    // once per burst of taps is kept.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetScoreAct();
      }
    });
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_score_main_total, "field 'tv_mine'", TextView.class);
    target.srv = Utils.findRequiredViewAsType(source, R.id.srv_score_main, "field 'srv'", StaggerdRecyclerView.class);
    target.ll_huodong = Utils.findRequiredViewAsType(source, R.id.ll_score_huodong, "field 'll_huodong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_score_main_mingxi, "method 'toRecordActivity'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecordActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_rule, "method 'toScoreDesActivity'");
    view7f090a6c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScoreDesActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreMainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.bt_jl = null;
    target.rl_banner = null;
    target.tb = null;
    target.tv_select_type = null;
    target.tv_get_score = null;
    target.tv_mine = null;
    target.srv = null;
    target.ll_huodong = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click handlers.
    view7f090a68.setOnClickListener(null);
    view7f090a68 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090a6c.setOnClickListener(null);
    view7f090a6c = null;
  }
}
