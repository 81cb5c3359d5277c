/*
 * Binds the settings screen's views into SettingsActivity's fields and connects nine click targets
 * to its handler methods, using ButterKnife's Utils lookups against a root view. The two-argument
 * constructor does all the work: each required view is found by id and cast to its field's type,
 * and a missing or wrongly typed view fails there with the quoted field or method description in
 * the message. Each view that gets a listener is also kept in a private field so that unbind() can
 * detach the listener later. unbind() may run once; it nulls the activity's view fields and
 * listeners, and a second call throws.
 */
package com.cynerex.zjy.mainapp.view.user.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.suke.widget.SwitchButton;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private SettingsActivity target;

  /**
   * These View fields exist only so unbind() can clear click listeners; each is assigned in the
   * constructor right after its lookup.
   */
  private View viewSex;

  private View viewQuitLogin;

  private View viewUserInfo;

  private View viewAccountSecurity;

  private View viewCacheSize;

  private View viewNickname;

  private View viewCancellation;

  private View viewVersionsStatement;

  private View viewCertification;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable element, so each result is copied into a kept field
    // before the next lookup overwrites it.
    View view;
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.text_auth_static = Utils.findRequiredViewAsType(source, R.id.text_auth_static, "field 'text_auth_static'", TextView.class);
    target.cache_size_text = Utils.findRequiredViewAsType(source, R.id.cache_size_text, "field 'cache_size_text'", TextView.class);
    target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_button_close_push, "field 'switch_push'", SwitchButton.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tv_real_name'", TextView.class);
    // The sex row is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field; the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_setting_sex, "field 'll_sex' and method 'update_sex'");
    target.ll_sex = Utils.castView(view, R.id.ll_setting_sex, "field 'll_sex'", LinearLayout.class);
    viewSex = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // update_sex twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // update_sex and certification_btn receive the clicked view; the other handlers here take
        // no argument.
        target.update_sex(clicked);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_setting_sex, "field 'tv_sex'", TextView.class);
    target.ll_birth = Utils.findRequiredViewAsType(source, R.id.ll_setting_birth, "field 'll_birth'", LinearLayout.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_setting_birth, "field 'tv_birth'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_quit_login, "field 'rl_quit_login' and method 'quit_login'");
    target.rl_quit_login = Utils.castView(view, R.id.ll_setting_quit_login, "field 'rl_quit_login'", RelativeLayout.class);
    viewQuitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.quit_login();
      }
    });
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_setting_nick, "field 'tv_nick_name'", TextView.class);
    target.user_info_img = Utils.findRequiredViewAsType(source, R.id.user_info_img, "field 'user_info_img'", SimpleDraweeView.class);
    // Click-only target: no activity field is set, so this View is reachable only through the
    // private field that unbind() uses.
    view = Utils.findRequiredView(source, R.id.cache_size_btn, "method 'cache_size_btn'");
    viewCacheSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cache_size_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_nickname, "method 'changeName'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_btn, "method 'user_info_btn'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.user_info_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security_btn, "method 'account_security_btn'");
    viewAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.account_security_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_btn, "method 'certification_btn'");
    viewCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.certification_btn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_acc_btn, "method 'cancellation_acc_btn'");
    viewCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancellation_acc_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.versionsstatement_btn, "method 'versionsstatement_btn'");
    viewVersionsStatement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.versionsstatement_btn();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A null target means unbind() has already run; the check makes a second call fail immediately
    // instead of calling methods on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to its views so they are not held after unbinding.
    target.switch_button = null;
    target.text_auth_static = null;
    target.cache_size_text = null;
    target.switch_push = null;
    target.tv_real_name = null;
    target.ll_sex = null;
    target.tv_sex = null;
    target.ll_birth = null;
    target.tv_birth = null;
    target.tv_phone = null;
    target.rl_quit_login = null;
    target.tv_nick_name = null;
    target.user_info_img = null;

    // Each listener captures target, so it is detached from its view before the kept reference is
    // dropped.
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewQuitLogin.setOnClickListener(null);
    viewQuitLogin = null;
    viewCacheSize.setOnClickListener(null);
    viewCacheSize = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewCertification.setOnClickListener(null);
    viewCertification = null;
    viewCancellation.setOnClickListener(null);
    viewCancellation = null;
    viewVersionsStatement.setOnClickListener(null);
    viewVersionsStatement = null;
  }
}
