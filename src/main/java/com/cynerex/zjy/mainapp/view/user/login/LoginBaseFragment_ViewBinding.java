/*
 * Connects a LoginBaseFragment's layout to its fields and handlers. The constructor finds each
 * required view by id, casts it into a target field, and hooks up text watchers or debounced click
 * listeners that call back into the target. The views and watchers are kept here so that unbind
 * can detach them and null the target's fields. unbind may run only once, because a second call
 * throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class LoginBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null value to detect a repeated
   * call.
   */
  private LoginBaseFragment target;

  /**
   * Each watched view is stored with its watcher because removeTextChangedListener needs the same
   * watcher instance that was added.
   */
  private View tvPhoneView;
  private TextWatcher tvPhoneTextWatcher;
  private View tvPasswordSmsView;
  private TextWatcher tvPasswordSmsTextWatcher;
  private View tvObtainVerifyCodeView;
  private View tvToggleLoginModeView;
  private View tvForgetPwdView;
  private View btYjView;
  private View btSubmitView;
  private View ivWechatView;
  private View ivQqView;

  public LoginBaseFragment_ViewBinding(final LoginBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'updatPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    tvPhoneView = view;
    // Only onTextChanged forwards the new text to updatPhone, so the target sees every edit as it
    // happens; the before and after callbacks are empty.
    tvPhoneTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updatPhone(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_password_sms, "field 'tv_password_sms' and method 'updatePassword_sms'");
    target.tv_password_sms = Utils.castView(view, R.id.tv_password_sms, "field 'tv_password_sms'", EditText.class);
    tvPasswordSmsView = view;
    tvPasswordSmsTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updatePassword_sms(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvPasswordSmsTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code' and method 'tv_obtain_verify_code'");
    target.tv_obtain_verify_code = Utils.castView(view, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code'", TextView.class);
    tvObtainVerifyCodeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_obtain_verify_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toggle_login_mode, "field 'tv_toggle_login_mode' and method 'onToggleLoginModeClick'");
    target.tv_toggle_login_mode = Utils.castView(view, R.id.tv_toggle_login_mode, "field 'tv_toggle_login_mode'", TextView.class);
    tvToggleLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleLoginModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'tv_forget_pwd'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_forget_pwd();
      }
    });
    // The id bt_yjLogin fills the field bt_yj and triggers loginByYj.
    view = Utils.findRequiredView(source, R.id.bt_yjLogin, "field 'bt_yj' and method 'loginByYj'");
    target.bt_yj = Utils.castView(view, R.id.bt_yjLogin, "field 'bt_yj'", Button.class);
    btYjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByYj();
      }
    });
    // These four views get fields but no listeners, so unbind only nulls them; the id tv_login_sms
    // maps to the field tv_sms_type.
    target.tv_sms_type = Utils.findRequiredViewAsType(source, R.id.tv_login_sms, "field 'tv_sms_type'", TextView.class);
    target.checkbox_box = Utils.findRequiredView(source, R.id.checkbox_box, "field 'checkbox_box'");
    target.checkbox_tips = Utils.findRequiredViewAsType(source, R.id.checkbox_tips, "field 'checkbox_tips'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_submit();
      }
    });
    // The WeChat and QQ icons get a click handler but no target field, so unbind only clears their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'loginByWechat'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'loginByQQ'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByQQ();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind fail at once instead of repeating
    // the cleanup.
    LoginBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its view hierarchy is gone.
    target.tv_phone = null;
    target.tv_password_sms = null;
    target.tv_obtain_verify_code = null;
    target.tv_toggle_login_mode = null;
    target.tv_forget_pwd = null;
    target.bt_yj = null;
    target.tv_sms_type = null;
    target.checkbox_box = null;
    target.checkbox_tips = null;
    target.checkbox = null;
    target.bt_submit = null;

    ((TextView) tvPhoneView).removeTextChangedListener(tvPhoneTextWatcher);
    // The watcher reference is dropped only after the removal above, which needs that instance;
    // the SMS field follows the same order.
    tvPhoneTextWatcher = null;
    tvPhoneView = null;
    ((TextView) tvPasswordSmsView).removeTextChangedListener(tvPasswordSmsTextWatcher);
    tvPasswordSmsTextWatcher = null;
    tvPasswordSmsView = null;
    // Clearing each click listener releases the anonymous listeners, which capture target,
    // together with this binding.
    tvObtainVerifyCodeView.setOnClickListener(null);
    tvObtainVerifyCodeView = null;
    tvToggleLoginModeView.setOnClickListener(null);
    tvToggleLoginModeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btYjView.setOnClickListener(null);
    btYjView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
  }
}
