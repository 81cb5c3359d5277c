/*
 * Connects an AuthWaysActivity to its layout. The constructor looks up three clickable rows and
 * six text views by resource id and stores them in the activity's fields. It then attaches
 * debouncing click listeners that call bindByQQ, BindByWechat and bindByRL. The three row views
 * are also kept here so unbind can later detach their listeners. unbind clears the activity's
 * fields and these listeners, and it may run only once per binding.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AuthWaysActivity_ViewBinding implements Unbinder {
  private AuthWaysActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same row view after the activity's
   * own field has been nulled.
   */
  private View qqView;
  private View wxView;
  private View rlView;

  @UiThread
  public AuthWaysActivity_ViewBinding(AuthWaysActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthWaysActivity_ViewBinding(final AuthWaysActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, so a layout missing one of these views fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ll_auth_ways_qq, "field 'll_qq' and method 'bindByQQ'");
    target.ll_qq = Utils.castView(view, R.id.ll_auth_ways_qq, "field 'll_qq'", LinearLayout.class);
    qqView = view;
    // The debouncing listener ignores clicks until the main thread re-enables it after the first
    // one, and that flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindByQQ();
      }
    });
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_auth_ways_qq, "field 'tv_qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_ways_wx, "field 'll_wx' and method 'BindByWechat'");
    target.ll_wx = Utils.castView(view, R.id.ll_auth_ways_wx, "field 'll_wx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BindByWechat();
      }
    });
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_auth_ways_wx, "field 'tv_wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_auth_ways_rl, "field 'll_rl' and method 'bindByRL'");
    target.ll_rl = Utils.castView(view, R.id.ll_auth_ways_rl, "field 'll_rl'", LinearLayout.class);
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindByRL();
      }
    });
    target.tv_rl = Utils.findRequiredViewAsType(source, R.id.tv_auth_ways_rl, "field 'tv_rl'", TextView.class);
    target.tv_rl_main = Utils.findRequiredViewAsType(source, R.id.tv_auth_ways_rl_main, "field 'tv_rl_main'", TextView.class);
    target.tv_qq_main = Utils.findRequiredViewAsType(source, R.id.tv_auth_ways_qq_main, "field 'tv_qq_main'", TextView.class);
    target.tv_wx_main = Utils.findRequiredViewAsType(source, R.id.tv_auth_ways_wx_main, "field 'tv_wx_main'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthWaysActivity target = this.target;
    // Guards against a double unbind: target is nulled on the next line, so a second call sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_qq = null;
    target.tv_qq = null;
    target.ll_wx = null;
    target.tv_wx = null;
    target.ll_rl = null;
    target.tv_rl = null;
    target.tv_rl_main = null;
    target.tv_qq_main = null;
    target.tv_wx_main = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity through
    // target.
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    rlView.setOnClickListener(null);
    rlView = null;
  }
}
