/*
 * Wires QunzuFragment's six view fields from an inflated root and connects two click handlers. A
 * tap on the count text calls toFollowActivity and a tap on the login button calls login. Both use
 * debouncing listeners, which drop rapid repeat taps. unbind reverses all of this and may run only
 * once per binding.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QunzuFragment_ViewBinding implements Unbinder {
  private QunzuFragment target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131298898;

  private View view2131296513;

  public QunzuFragment_ViewBinding(final QunzuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_qunzu, "field 'srl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_qunzu, "field 'rv'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_qunzu_enter, "field 'tv_follow_num' and method 'toFollowActivity'");
    target.tv_follow_num = Utils.castView(view, R.id.tv_qunzu_enter, "field 'tv_follow_num'", TextView.class);
    view2131298898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFollowActivity();
      }
    });
    target.tv_no_follow = Utils.findRequiredViewAsType(source, R.id.tv_qunzu_noguanzhu, "field 'tv_no_follow'", TextView.class);
    target.gv_qunzu = Utils.findRequiredViewAsType(source, R.id.gv_qunzu_follow, "field 'gv_qunzu'", GridView.class);
    view = Utils.findRequiredView(source, R.id.bt_qunzu_login, "field 'bt_login' and method 'login'");
    target.bt_login = Utils.castView(view, R.id.bt_qunzu_login, "field 'bt_login'", Button.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    QunzuFragment target = this.target;
    // A second unbind throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.tv_follow_num = null;
    target.tv_no_follow = null;
    target.gv_qunzu = null;
    target.bt_login = null;

    // Removing the listeners drops their references to the fragment held by the views.
    view2131298898.setOnClickListener(null);
    view2131298898 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
