/*
 * Binds the score-goods detail screen's views into the activity's fields and routes clicks on the
 * redeem button to toDuihuanActivity through a ButterKnife debouncing listener. Every lookup is
 * required, so a layout missing one of these ids fails while binding. unbind reverses the work: it
 * nulls the fields and detaches the click listener, and it may succeed only once.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ScoreGoodsDetailActivity_ViewBinding implements Unbinder {
  private ScoreGoodsDetailActivity target;

  /**
   * Keeps the clickable button so that unbind can remove its listener after the activity's fields
   * are cleared.
   */
  private View view2131298152;

  public ScoreGoodsDetailActivity_ViewBinding(ScoreGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreGoodsDetailActivity_ViewBinding(final ScoreGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_score_detail_img, "field 'sdv'", SimpleDraweeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_score_detail_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_score_detail, "field 'webView'", WebView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    // Looked up once as a plain View because this one view serves both as the field bt and as the
    // click source; it is cast on the next line.
    view = Utils.findRequiredView(source, R.id.bt_score_goods_detial_duihuan, "field 'bt' and method 'toDuihuanActivity'");
    target.bt = Utils.castView(view, R.id.bt_score_goods_detial_duihuan, "field 'bt'", Button.class);
    view2131298152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDuihuanActivity();
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_score_good_detial_vip_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreGoodsDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
    target.tv_title = null;
    target.webView = null;
    target.view_top = null;
    target.bt = null;
    target.tv_tip = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
  }
}
