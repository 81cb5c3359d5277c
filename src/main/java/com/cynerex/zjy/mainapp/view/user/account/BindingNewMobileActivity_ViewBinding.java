/*
 * Connects BindingNewMobileActivity's four views to its public fields and routes their events to
 * its handlers. Each EditText gets a TextWatcher whose onTextChanged calls updatPhone. The code
 * link and submit button get debouncing click listeners that call tv_obtain_verify_code and
 * bt_submit. Every view and watcher is kept in a field, so unbind can detach exactly what was
 * attached and null the activity's fields.
 */
package com.cynerex.zjy.mainapp.view.user.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * Holds the target until unbind; a null target marks the binding as already cleared.
 */
public class BindingNewMobileActivity_ViewBinding implements Unbinder {
  private BindingNewMobileActivity target;

  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View smsView;
  private TextWatcher smsTextWatcher;
  private View verifyCodeView;
  private View submitView;

  public BindingNewMobileActivity_ViewBinding(BindingNewMobileActivity target) {
    // This form binds against the window's decor view, so it must run after the content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindingNewMobileActivity_ViewBinding(final BindingNewMobileActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id with a message naming the field and method; castView
    // then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'updatPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    phoneView = view;
    // Only onTextChanged is forwarded and the other two callbacks are empty, so updatPhone runs
    // once per edit.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updatPhone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    // The sms field forwards to the same updatPhone, which is why that handler re-reads the fields
    // instead of using its argument.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'updatPhone'");
    target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", EditText.class);
    smsView = view;
    smsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updatPhone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(smsTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code' and method 'tv_obtain_verify_code'");
    target.tv_obtain_verify_code = Utils.castView(view, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code'", TextView.class);
    verifyCodeView = view;
    // DebouncingOnClickListener drops clicks that come too close after a previous one, which
    // limits duplicate requests from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_obtain_verify_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'bt_submit'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_submit();
      }
    });
  }

  @Override
  public void unbind() {
    BindingNewMobileActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, then each watcher and click listener is detached
    // from its stored view, so no event reaches the handlers after unbind.
    target.tv_phone = null;
    target.tv_sms = null;
    target.tv_obtain_verify_code = null;
    target.bt_submit = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) smsView).removeTextChangedListener(smsTextWatcher);
    smsTextWatcher = null;
    smsView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
