/*
 * Connects AboutActivity's annotated field and click methods to views in its layout. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id and fails if a required view is missing. It stores the text view in
 * the activity and gives each clickable view a debouncing listener that forwards to the matching
 * activity method. Each clickable view is kept in a field so unbind can detach its listener.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.cynerex.zjy.mainapp.view.user.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null here as its already-cleared marker.
   */
  private AboutActivity target;

  private View logoBtnView;

  private View settingsAboutUsTelView;

  private View settingsAboutUsTel2View;

  private View settingsUserAgreementView;

  private View settingsIntimacyAgreementView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The activity's content must already be set, since every lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is missing or the
    // view is not a TextView.
    target.versionname_text = Utils.findRequiredViewAsType(source, R.id.versionname_text, "field 'versionname_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo_btn, "method 'logoBtn'");
    logoBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a rapid double tap calls logoBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_us_tel, "method 'makePhoneCall'");
    settingsAboutUsTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePhoneCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_about_us_tel2, "method 'makePhoneCall2'");
    settingsAboutUsTel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makePhoneCall2();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_user_agreement, "method 'settings_user_agreement'");
    settingsUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings_user_agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_intimacy_agreement, "method 'settings_intimacy_agreement'");
    settingsIntimacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings_intimacy_agreement();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionname_text = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    logoBtnView.setOnClickListener(null);
    logoBtnView = null;
    settingsAboutUsTelView.setOnClickListener(null);
    settingsAboutUsTelView = null;
    settingsAboutUsTel2View.setOnClickListener(null);
    settingsAboutUsTel2View = null;
    settingsUserAgreementView.setOnClickListener(null);
    settingsUserAgreementView = null;
    settingsIntimacyAgreementView.setOnClickListener(null);
    settingsIntimacyAgreementView = null;
  }
}
