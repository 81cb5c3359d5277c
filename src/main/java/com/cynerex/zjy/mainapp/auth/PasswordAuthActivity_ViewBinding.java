/*
 * Fills the activity's view fields with views found by id under a root view, and routes taps on
 * the forget link to forgetPassword through a debouncing listener. unbind clears the same fields
 * and the listener, and may run only once.
 */
package com.cynerex.zjy.mainapp.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class PasswordAuthActivity_ViewBinding implements Unbinder {
  private PasswordAuthActivity target;

  private View tvForgetView;

  public PasswordAuthActivity_ViewBinding(PasswordAuthActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordAuthActivity_ViewBinding(final PasswordAuthActivity target, View source) {
    this.target = target;

    View view;
    target.plv = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'plv'", PatternLockView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_avar, "field 'sdv_avar'", SimpleDraweeView.class);
    // The forget link is both a field and a click target, so it is found as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tv_forget' and method 'forgetPassword'");
    target.tv_forget = Utils.castView(view, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordAuthActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plv = null;
    target.tv_phone = null;
    target.tv_msg = null;
    target.sdv_avar = null;
    target.tv_forget = null;

    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
