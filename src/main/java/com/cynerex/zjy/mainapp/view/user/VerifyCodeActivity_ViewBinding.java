/*
 * Connects the layout's views to VerifyCodeActivity's annotated fields and forwards their events
 * to its handler methods. The constructor finds each required view under the source root and
 * stores it in the activity. It also keeps its own reference to each view, so unbind can later
 * detach the text watcher and click listeners and null every field.
 */
package com.cynerex.zjy.mainapp.view.user;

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

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  /**
   * Kept together with its watcher so unbind can remove that exact listener object.
   */
  private View view7f090a93;

  private TextWatcher view7f090a93TextWatcher;

  private View view7f090a1a;

  private View view7f090111;

  public VerifyCodeActivity_ViewBinding(VerifyCodeActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.security_tips_phone = Utils.findRequiredViewAsType(source, R.id.security_tips_phone, "field 'security_tips_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'updatPhone'");
    target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", EditText.class);
    view7f090a93 = view;
    // Only onTextChanged forwards to updatPhone; the other two callbacks are empty.
    view7f090a93TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.updatPhone(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090a93TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code' and method 'tv_obtain_verify_code'");
    target.tv_obtain_verify_code = Utils.castView(view, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code'", TextView.class);
    view7f090a1a = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a click that
    // follows another too closely, before reaching tv_obtain_verify_code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_obtain_verify_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onSubmitRequest'");
    target.bt_submit = Utils.castView(view, R.id.bt_submit, "field 'bt_submit'", Button.class);
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitRequest();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.security_tips_phone = null;
    target.tv_sms = null;
    target.tv_obtain_verify_code = null;
    target.bt_submit = null;

    ((TextView) view7f090a93).removeTextChangedListener(view7f090a93TextWatcher);
    view7f090a93TextWatcher = null;
    view7f090a93 = null;
    // Detaches the click listeners so the views no longer call into the activity.
    view7f090a1a.setOnClickListener(null);
    view7f090a1a = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
  }
}
