/*
 * Binds the view fields of ZhengwuSearchActivity and wires two click handlers: the back icon calls
 * back and the search text calls toSearchActivity. The clicked views are kept in backView and
 * searchView so that unbind can detach their listeners as well as null the fields.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class ZhengwuSearchActivity_ViewBinding implements Unbinder {
  private ZhengwuSearchActivity target;

  private View backView;

  private View searchView;

  public ZhengwuSearchActivity_ViewBinding(ZhengwuSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhengwuSearchActivity_ViewBinding(final ZhengwuSearchActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.ed = Utils.findRequiredViewAsType(source, R.id.ed_news_search, "field 'ed'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_search, "field 'rv'", RecyclerView.class);
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_news_search, "field 'rrl'", RefreshRelativeLayout.class);
    // One lookup serves both the iv_back field and the back click handler; castView then checks
    // the view's type.
    view = Utils.findRequiredView(source, R.id.iv_news_search_back, "field 'iv_back' and method 'back'");
    target.iv_back = Utils.castView(view, R.id.iv_news_search_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The search text has no field, only a click method, so just the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_news_search, "method 'toSearchActivity'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSearchActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ZhengwuSearchActivity target = this.target;
    // target is nulled first so that a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.ed = null;
    target.rv = null;
    target.rrl = null;
    target.iv_back = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers after unbind.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
