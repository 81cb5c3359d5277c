/*
 * Binds the redeem confirmation screen's image, title and score views into the activity and sends
 * redeem-button clicks to duijhuan through a debouncing listener. unbind nulls those fields and
 * detaches the listener, and throws if it is called a second time.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ScoreGoodsDuihuanActivity_ViewBinding implements Unbinder {
  private ScoreGoodsDuihuanActivity target;

  /**
   * Stored only so that unbind can clear the button's listener; the button itself is not assigned
   * to any activity field.
   */
  private View view2131298127;

  public ScoreGoodsDuihuanActivity_ViewBinding(ScoreGoodsDuihuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScoreGoodsDuihuanActivity_ViewBinding(final ScoreGoodsDuihuanActivity target, View source) {
    this.target = target;

    View view;
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_score_duiruan, "field 'sdv'", SimpleDraweeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_score_duiruan, "field 'tv_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_score_duiruan_num, "field 'tv_num'", TextView.class);
    // The lookup is still required even though no field receives the view, so the layout must
    // contain this id.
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
    ScoreGoodsDuihuanActivity target = this.target;
    // Nulling target first turns any repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.tv_title = null;
    target.tv_num = null;

    view2131298127.setOnClickListener(null);
    view2131298127 = null;
  }
}
