/*
 * Binds QunzuDetailActivity's four view fields and two click handlers to views in a root, which by
 * default is the activity's decor view. The back view and the editor area call close and toEditor
 * through debouncing listeners. The two clicked views are kept so that unbind can remove their
 * listeners.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class QunzuDetailActivity_ViewBinding implements Unbinder {
  private QunzuDetailActivity target;

  private View viewIvBack;

  private View viewRlShequnNewsFt;

  @UiThread
  public QunzuDetailActivity_ViewBinding(QunzuDetailActivity target) {
    // Uses the whole window, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QunzuDetailActivity_ViewBinding(final QunzuDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_qunzu_detail, "field 'rv'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // The view is required: a missing R.id.iv_back makes binding fail instead of leaving the click
    // unwired.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not finish the
    // activity or open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shequn_news_ft, "method 'toEditor'");
    viewRlShequnNewsFt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditor();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QunzuDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrl = null;
    target.rv = null;
    target.tv_name = null;
    target.iv_share = null;

    // Listeners are removed so the views no longer reach the activity through these handlers.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlShequnNewsFt.setOnClickListener(null);
    viewRlShequnNewsFt = null;
  }
}
