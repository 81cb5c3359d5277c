/*
 * Connects AccountSecurityActivity's annotated fields and click methods to its layout. Each id is
 * looked up under the given root, and a missing required view or a wrong type throws with the
 * quoted description. The login-password row is both stored in a field and given a click listener.
 * The mobile-binding and password-auth buttons only get listeners, and the switch is only stored.
 * Clickable views are kept in fields so unbind can detach them; unbind also clears the activity's
 * fields and throws on a second call.
 */
package com.cynerex.zjy.mainapp.view.user.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.suke.widget.SwitchButton;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View accountUpdateLoginPasswordView;

  private View bindingNewMobileBtnView;

  private View changePasswordBtnView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.account_update_login_password, "field 'account_update_login_password' and method 'account_update_login_password'");
    target.account_update_login_password = view;
    accountUpdateLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account_update_login_password();
      }
    });
    target.mLoginPwdLabel = Utils.findRequiredViewAsType(source, R.id.mLoginPwdLabel, "field 'mLoginPwdLabel'", TextView.class);
    target.mLoginPwdStateTextView = Utils.findRequiredViewAsType(source, R.id.mLoginPwdStateTextView, "field 'mLoginPwdStateTextView'", TextView.class);
    // Only assigned here; the activity attaches its own OnCheckedChangeListener to it.
    target.sw_open = Utils.findRequiredViewAsType(source, R.id.binding_passwordauth_open_btn, "field 'sw_open'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.binding_new_mobile_btn, "method 'binding_new_mobile_btn'");
    bindingNewMobileBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.binding_new_mobile_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.binding_passwordauth_btn, "method 'change_password'");
    changePasswordBtnView = view;
    // The binding_passwordauth_btn row forwards to change_password.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_password();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views after unbinding.
    target.account_update_login_password = null;
    target.mLoginPwdLabel = null;
    target.mLoginPwdStateTextView = null;
    target.sw_open = null;

    accountUpdateLoginPasswordView.setOnClickListener(null);
    accountUpdateLoginPasswordView = null;
    bindingNewMobileBtnView.setOnClickListener(null);
    bindingNewMobileBtnView = null;
    changePasswordBtnView.setOnClickListener(null);
    changePasswordBtnView = null;
  }
}
