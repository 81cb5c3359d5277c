/*
 * Wires the password-reset screen's views into a RetPwdActivity. It looks up each required view
 * under a root view, stores it in the activity's field, and attaches either a text watcher or a
 * debounced click listener that forwards to an activity method. The phone, SMS code and password
 * fields all send every text change to updatPhone. The verify-code label, the visibility icon and
 * the submit button send their clicks to their own handlers. Each view and watcher is kept so
 * unbind can detach them later, and unbind may run only once, since a second call throws.
 */
package com.cynerex.zjy.mainapp.view.user.login;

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

public class RetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * repeated call.
   */
  private RetPwdActivity target;

  /**
   * Each view is kept next to the watcher added to it, so unbind can remove that exact watcher
   * instance.
   */
  private View tvPhoneView;
  private TextWatcher tvPhoneTextWatcher;
  private View tvSmsView;
  private TextWatcher tvSmsTextWatcher;
  private View tvPwdView;
  private TextWatcher tvPwdTextWatcher;

  private View itv_obtain_verify_codeView;
  private View updatePwdVisibleOrNotView;
  private View btSubmitView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups fail.
   */
  public RetPwdActivity_ViewBinding(RetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetPwdActivity_ViewBinding(final RetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'updatPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    tvPhoneView = view;
    // Only onTextChanged does anything, passing the field's whole current text; the before and
    // after callbacks are deliberately empty.
    tvPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updatPhone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        
      }
    };
    ((TextView) view).addTextChangedListener(tvPhoneTextWatcher);

    // Edits to the SMS code field also go to updatPhone, so that one method receives changes from
    // all three input fields.
    view = Utils.findRequiredView(source, R.id.tv_sms, "field 'tv_sms' and method 'updatPhone'");
    target.tv_sms = Utils.castView(view, R.id.tv_sms, "field 'tv_sms'", EditText.class);
    tvSmsView = view;
    tvSmsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updatPhone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        
      }
    };
    ((TextView) view).addTextChangedListener(tvSmsTextWatcher);

	  view = Utils.findRequiredView(source, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code' and method 'tv_obtain_verify_code'");
	  target.tv_obtain_verify_code = Utils.castView(view, R.id.tv_obtain_verify_code, "field 'tv_obtain_verify_code'", TextView.class);
	  itv_obtain_verify_codeView = view;
	  // DebouncingOnClickListener ignores a second click that arrives before the first one has
	  // been handled, so a quick double tap requests a code only once.
	  view.setOnClickListener(new DebouncingOnClickListener() {
		  @Override
		  public void doClick(View p0) {
			  target.tv_obtain_verify_code();
		  }
	  });
    // The password field's changes are routed to updatPhone as well, through its own watcher
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd' and method 'updatPhone'");
    target.tv_pwd = Utils.castView(view, R.id.tv_pwd, "field 'tv_pwd'", EditText.class);
    tvPwdView = view;
    tvPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.updatPhone(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        
      }
    };
    ((TextView) view).addTextChangedListener(tvPwdTextWatcher);
	  
    view = Utils.findRequiredView(source, R.id.update_pwd_visible_or_not, "field 'update_pwd_visible_or_not' and method 'updatePwdVisibleOrNot'");
    target.update_pwd_visible_or_not = Utils.castView(view, R.id.update_pwd_visible_or_not, "field 'update_pwd_visible_or_not'", ImageView.class);
    updatePwdVisibleOrNotView = view;
    // This handler passes the clicked view to the activity, whereas the other two click handlers
    // take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    RetPwdActivity target = this.target;
    // Guards against a double unbind; the local copy is used because the field is cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views once the screen is torn down.
    target.tv_phone = null;
    target.tv_sms = null;
    target.tv_obtain_verify_code = null;
    target.tv_pwd = null;
    target.update_pwd_visible_or_not = null;
    target.bt_submit = null;

    ((TextView) tvPhoneView).removeTextChangedListener(tvPhoneTextWatcher);
    tvPhoneTextWatcher = null;
    tvPhoneView = null;
    ((TextView) tvSmsView).removeTextChangedListener(tvSmsTextWatcher);
    tvSmsTextWatcher = null;
    tvSmsView = null;
    // Removing click listeners drops the anonymous listeners that capture target, so the views no
    // longer reach the activity.
    itv_obtain_verify_codeView.setOnClickListener(null);
    itv_obtain_verify_codeView = null;
	  ((TextView) tvPwdView).removeTextChangedListener(tvPwdTextWatcher);
	  tvPwdTextWatcher = null;
	  tvPwdView = null;
    updatePwdVisibleOrNotView.setOnClickListener(null);
    updatePwdVisibleOrNotView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
