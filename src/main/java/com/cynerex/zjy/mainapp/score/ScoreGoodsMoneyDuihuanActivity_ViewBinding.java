/*
 * Binds the money-redeem screen's image, title, score and pay-amount views into the activity and
 * sends redeem-button clicks to duijhuan through a debouncing listener. unbind nulls all four
 * fields and detaches the click listener, and it works only once.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ScoreGoodsMoneyDuihuanActivity_ViewBinding implements Unbinder {
  private ScoreGoodsMoneyDuihuanActivity target;

  /**
   * Keeps the button view so that unbind can clear its listener; no activity field holds it.
   */
  private View view2131298127;

  public ScoreGoodsMoneyDuihuanActivity_ViewBinding(ScoreGoodsMoneyDuihuanActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreGoodsMoneyDuihuanActivity_ViewBinding(final ScoreGoodsMoneyDuihuanActivity target,
      View source) {
    this.target = target;

    View view;
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_score_duiruan, "field 'sdv'", SimpleDraweeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_score_duiruan, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_score_duiruan_num, "field 'tv_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_score_money_pay, "field 'tv_money'", TextView.class);
    // A required lookup, so a layout without this id fails at binding even though the view feeds
    // no field.
    view = Utils.findRequiredView(source, R.id.bt_score_duiruan, "method 'duijhuan'");
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.duijhuan();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreGoodsMoneyDuihuanActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.tv_title = null;
    target.tv_num = null;
    target.tv_money = null;

    // Removing the listener releases the anonymous listener's captured reference to the activity.
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
  }
}
