/*
 * Connects the login-password settings screen's views to fields and handlers on
 * SettingsLoginPawActivity using ButterKnife helpers. The constructor looks up six views by id and
 * stores each one in the activity. It then attaches text watchers to the phone, SMS and password
 * fields, and all three forward every change to updatPhone. It also attaches debounced click
 * listeners to the verify-code text, the visibility icon and the submit button. Each view is kept
 * privately as well, so unbind can detach exactly the listener that was added, and unbind may run
 * only once.
 */
package com.cynerex.zjy.mainapp.view.user.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class SettingsLoginPawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SettingsLoginPawActivity target;

  private View tvPhoneView;
  private TextWatcher tvPhoneTextWatcher;
  private View tvSmsView;
  private TextWatcher tvSmsTextWatcher;
  private View tvObtainVerifyCodeView;
  private View tvPwdView;
  private TextWatcher tvPwdTextWatcher;
  private View updatePwdVisibleOrNotView;
  private View btSubmitView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content hierarchy.
   */
  public SettingsLoginPawActivity_ViewBinding(SettingsLoginPawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsLoginPawActivity_ViewBinding(final SettingsLoginPawActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this fails with an exception whose message includes the description
    // string, so a layout lacking any of these views stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'updatPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    tvPhoneView = view;
    // Only onTextChanged does work, and it passes the whole current text, not just the changed
    // span, to updatPhone.
    tvPhoneTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updatPhone(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'updatPhone'");
    target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", EditText.class);
    tvSmsView = view;
    // SMS-field edits go to the same updatPhone handler as the phone field, so that method hears
    // about changes from all three text fields with no indication of which one changed.
    tvSmsTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updatPhone(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvSmsTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code' and method 'tv_obtain_verify_code'");
    target.tv_obtain_verify_code = Utils.castView(view, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code'", TextView.class);
    tvObtainVerifyCodeView = view;
    // The debounced listener drops further clicks until the current one has been handled, so a
    // quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_obtain_verify_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd' and method 'updatPhone'");
    target.tv_pwd = Utils.castView(view, R.id.tv_pwd, "field 'tv_pwd'", EditText.class);
    tvPwdView = view;
    tvPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updatPhone(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tvPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.update_pwd_visible_or_not, "field 'update_pwd_visible_or_not' and method 'updatePwdVisibleOrNot'");
    target.update_pwd_visible_or_not = Utils.castView(view, R.id.update_pwd_visible_or_not, "field 'update_pwd_visible_or_not'", ImageView.class);
    updatePwdVisibleOrNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other click handlers, this one receives the clicked view.
        target.updatePwdVisibleOrNot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_submit();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsLoginPawActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and then detaching the listeners leaves neither the views nor
    // the listeners holding references across the two objects after teardown.
    target.tv_phone = null;
    target.tv_sms = null;
    target.tv_obtain_verify_code = null;
    target.tv_pwd = null;
    target.update_pwd_visible_or_not = null;
    target.bt_submit = null;

    ((TextView) tvPhoneView).removeTextChangedListener(tvPhoneTextWatcher);
    // Removal needs the same watcher instance that was added, which is why each watcher is kept in
    // a field until now.
    tvPhoneTextWatcher = null;
    tvPhoneView = null;
    ((TextView) tvSmsView).removeTextChangedListener(tvSmsTextWatcher);
    tvSmsTextWatcher = null;
    tvSmsView = null;
    // Clearing the click listener drops the anonymous listener's reference to the activity.
    tvObtainVerifyCodeView.setOnClickListener(null);
    tvObtainVerifyCodeView = null;
    ((TextView) tvPwdView).removeTextChangedListener(tvPwdTextWatcher);
    tvPwdTextWatcher = null;
    tvPwdView = null;
    updatePwdVisibleOrNotView.setOnClickListener(null);
    updatePwdVisibleOrNotView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
