/*
 * Connects a NewUserFragment to the view it is given. The constructor looks up the login text, a
 * refresh layout, a recycler view, the score rows and two groups of yb and gjj rows by resource
 * id, and stores them in the fragment's fields. It then attaches debouncing click listeners to
 * eleven views, each calling a fragment handler with the clicked view. Clickable views that have
 * no field are kept here only so unbind can detach them. unbind clears every field and listener,
 * and it may run only once per binding.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.zjy.R;

public class NewUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as the already-cleared flag.
   */
  private NewUserFragment target;

  /**
   * Only the login view is also stored in a fragment field; the other ten views appear nowhere
   * else, so these references are how unbind reaches their listeners.
   */
  private View loginView;
  private View loveView;
  private View settingView;
  private View aboutView;
  private View smView;
  private View questionView;
  private View advisterView;
  private View phoneView;
  private View bindView;
  private View shareView;
  private View versionView;

  @UiThread
  public NewUserFragment_ViewBinding(NewUserFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException with this field and
    // method description in its message; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_user_login, "field 'tv_login' and method 'login'");
    target.tv_login = Utils.castView(view, R.id.tv_user_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // The debouncing flag is shared by all such listeners, so two taps on different rows before
    // the main thread re-enables it run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.iv_avar = Utils.findRequiredViewAsType(source, R.id.iv_user_avar, "field 'iv_avar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_new_user_name, "field 'tv_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_new_user_score, "field 'tv_score'", TextView.class);
    // castView checks the view against MyRefreshLayout, so the layout must use that class or a
    // subclass of it.
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_new_user, "field 'rrl'", MyRefreshLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.sdv_card = Utils.findRequiredViewAsType(source, R.id.sdv_user_card, "field 'sdv_card'", SimpleDraweeView.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_new_user_category, "field 'rv_category'", RecyclerView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_new_user_more, "field 'tv_more'", TextView.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_new_user_score, "field 'll_score'", LinearLayout.class);
    target.ll_yb_gjj = Utils.findRequiredViewAsType(source, R.id.ll_user_yb_gjj, "field 'll_yb_gjj'", LinearLayout.class);
    target.iv_yb_open = Utils.findRequiredViewAsType(source, R.id.iv_user_yb_open, "field 'iv_yb_open'", ImageView.class);
    target.tv_yb_month = Utils.findRequiredViewAsType(source, R.id.tv_user_yb_month, "field 'tv_yb_month'", TextView.class);
    target.tv_yb_num = Utils.findRequiredViewAsType(source, R.id.tv_user_yb_num, "field 'tv_yb_num'", TextView.class);
    target.tv_yb_status = Utils.findRequiredViewAsType(source, R.id.tv_user_yb_status, "field 'tv_yb_status'", TextView.class);
    target.getTv_yb_status_num = Utils.findRequiredViewAsType(source, R.id.tv_user_yb_status_num, "field 'getTv_yb_status_num'", TextView.class);
    target.iv_gjj_open = Utils.findRequiredViewAsType(source, R.id.iv_user_gjj_open, "field 'iv_gjj_open'", ImageView.class);
    target.tv_gjj_month = Utils.findRequiredViewAsType(source, R.id.tv_user_gjj_month, "field 'tv_gjj_month'", TextView.class);
    target.tv_gjj_num = Utils.findRequiredViewAsType(source, R.id.tv_user_gjj_num, "field 'tv_gjj_num'", TextView.class);
    target.tv_gjj_status = Utils.findRequiredViewAsType(source, R.id.tv_user_gjj_status, "field 'tv_gjj_status'", TextView.class);
    target.getTv_gjj_status_num = Utils.findRequiredViewAsType(source, R.id.tv_user_gjj_status_num, "field 'getTv_gjj_status_num'", TextView.class);
    target.ll_yibao = Utils.findRequiredViewAsType(source, R.id.ll_user_yibao, "field 'll_yibao'", LinearLayout.class);
    target.tv_yibao_no = Utils.findRequiredViewAsType(source, R.id.tv_user_yibao_no, "field 'tv_yibao_no'", TextView.class);
    target.ll_gjj = Utils.findRequiredViewAsType(source, R.id.ll_user_gjj, "field 'll_gjj'", LinearLayout.class);
    target.tv_gjj_no = Utils.findRequiredViewAsType(source, R.id.tv_user_gjj_no, "field 'tv_gjj_no'", TextView.class);
    // This view has no field, and two handlers share its single listener.
    view = Utils.findRequiredView(source, R.id.ll_user_love, "method 'toGuanai' and method 'toLove'");
    loveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers receive the same view and run in this order; an exception in toGuanai
        // keeps toLove from running.
        target.toGuanai(p0);
        target.toLove(p0);
      }
    });
    // From here on, each lookup only wires a click handler; the view is not stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_user_setting, "method 'toSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_about, "method 'toAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sm, "method 'toSm'");
    smView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_question, "method 'toQuestion'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQuestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_advister, "method 'toFeedback'");
    advisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "method 'toCall'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCall(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_bind, "method 'toBind'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_share, "method 'toShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_version, "method 'toVersion'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVersion(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before nulling the field, so the fields below can still be cleared through
    // it.
    NewUserFragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind.
    target.tv_login = null;
    target.iv_avar = null;
    target.tv_name = null;
    target.tv_score = null;
    target.rrl = null;
    target.tv_version = null;
    target.sdv_card = null;
    target.rv_category = null;
    target.tv_more = null;
    target.ll_score = null;
    target.ll_yb_gjj = null;
    target.iv_yb_open = null;
    target.tv_yb_month = null;
    target.tv_yb_num = null;
    target.tv_yb_status = null;
    target.getTv_yb_status_num = null;
    target.iv_gjj_open = null;
    target.tv_gjj_month = null;
    target.tv_gjj_num = null;
    target.tv_gjj_status = null;
    target.getTv_gjj_status_num = null;
    target.ll_yibao = null;
    target.tv_yibao_no = null;
    target.ll_gjj = null;
    target.tv_gjj_no = null;

    // Removing each listener drops the anonymous listener objects, which hold the fragment through
    // target.
    loginView.setOnClickListener(null);
    loginView = null;
    loveView.setOnClickListener(null);
    loveView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    smView.setOnClickListener(null);
    smView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    advisterView.setOnClickListener(null);
    advisterView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    bindView.setOnClickListener(null);
    bindView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
