/*
 * Binds an AddCardPopWindow's text and input fields under the inflated popup view. It wires three
 * click targets: the SMS label to getSms, the back icon to hide and the commit button to commit.
 * Each uses a DebouncingOnClickListener, which ignores a click that follows another within the
 * same frame, so a quick double tap on commit or getSms runs the method once. Every clicked view
 * is kept in a field so unbind can remove its listener.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AddCardPopWindow_ViewBinding implements Unbinder {
  private AddCardPopWindow target;

  private View view2131298418;

  private View view2131297173;

  private View view2131296505;

  @UiThread
  public AddCardPopWindow_ViewBinding(final AddCardPopWindow target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.bt_pop_addcard_name, "field 'tv_name'", TextView.class);
    target.tv_auth_num = Utils.findRequiredViewAsType(source, R.id.bt_pop_addcard_auth_num, "field 'tv_auth_num'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.bt_pop_addcard_phone, "field 'tv_phone'", TextView.class);
    // The SMS label is looked up once and serves both as the tv_sms field and as a click target,
    // so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_addcard_sms, "field 'tv_sms' and method 'getSms'");
    target.tv_sms = Utils.castView(view, R.id.tv_addcard_sms, "field 'tv_sms'", TextView.class);
    // Kept so unbind can detach the getSms listener.
    view2131298418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSms();
      }
    });
    target.ed_sms = Utils.findRequiredViewAsType(source, R.id.ed_addcard_sms, "field 'ed_sms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pop_add_card_back, "method 'hide'");
    // Kept so unbind can detach the hide listener.
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pop_add_card_commit, "method 'commit'");
    // Kept so unbind can detach the commit listener.
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_auth_num = null;
    target.tv_phone = null;
    target.tv_sms = null;
    target.ed_sms = null;

    // Removing the listeners stops these views from calling into a popup whose fields are now
    // null.
    view2131298418.setOnClickListener(null);
    view2131298418 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
