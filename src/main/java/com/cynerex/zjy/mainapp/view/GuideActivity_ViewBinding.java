/*
 * Binds GuideActivity's btn_box, checkBox and vp fields and routes clicks on the jump-home view
 * and the two agreement views to the matching activity methods. The constructor looks each view up
 * in the given source, the decor view by default. It keeps the clicked views so that unbind can
 * detach their listeners and clear every field.
 */
package com.cynerex.zjy.mainapp.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnJumpHome;

  private View settingsUserAgreement;

  private View settingsIntimacyAgreement;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field or method in the
    // message.
    target.btn_box = Utils.findRequiredView(source, R.id.btn_box, "field 'btn_box'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_jump_home, "method 'btn_jump_home'");
    btnJumpHome = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first has been
    // handled, so a quick double tap does not open the main screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_jump_home();
      }
    });
    // Same pattern as the jump-home view: the view is kept for unbind and its click calls the
    // activity method of the same name.
    view = Utils.findRequiredView(source, R.id.settings_user_agreement, "method 'settings_user_agreement'");
    settingsUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings_user_agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_intimacy_agreement, "method 'settings_intimacy_agreement'");
    settingsIntimacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings_intimacy_agreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_box = null;
    target.checkBox = null;
    target.vp = null;

    // Listeners are removed so the views no longer reach the activity through the callbacks.
    btnJumpHome.setOnClickListener(null);
    btnJumpHome = null;
    settingsUserAgreement.setOnClickListener(null);
    settingsUserAgreement = null;
    settingsIntimacyAgreement.setOnClickListener(null);
    settingsIntimacyAgreement = null;
  }
}
