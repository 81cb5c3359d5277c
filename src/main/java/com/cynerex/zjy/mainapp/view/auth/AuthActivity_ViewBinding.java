/*
 * Connects AuthActivity's annotated fields and handlers to its layout. The constructor looks up
 * each required view under the given root, stores it in the activity's public fields, gives the
 * two method rows debouncing click listeners that call the matching handlers, and resolves both
 * colors. unbind then clears those fields and detaches the listeners, and may run only once.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View authTypeTelView;
  private View authTypeAlicloudRpView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    // The window's decor view is used as the root, so this constructor needs the content view to
    // be set first or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a renamed or removed view
    // fails here and not later on use.
    target.auth_type_box = Utils.findRequiredView(source, R.id.auth_type_box, "field 'auth_type_box'");
    view = Utils.findRequiredView(source, R.id.auth_type_tel, "field 'auth_type_tel' and method 'auth_type_tel'");
    target.auth_type_tel = view;
    // The clickable views are also kept here, so unbind can still remove their listeners after it
    // has nulled the activity's fields.
    authTypeTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auth_type_tel();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_type_alicloud_rp, "field 'auth_type_alicloud_rp' and method 'auth_type_alicloud_rp'");
    target.auth_type_alicloud_rp = view;
    authTypeAlicloudRpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auth_type_alicloud_rp();
      }
    });
    target.auth_type_tel_text = Utils.findRequiredViewAsType(source, R.id.auth_type_tel_text, "field 'auth_type_tel_text'", TextView.class);
    target.auth_type_alicloud_rp_text = Utils.findRequiredViewAsType(source, R.id.auth_type_alicloud_rp_text, "field 'auth_type_alicloud_rp_text'", TextView.class);

    // Colors come from the root view's context, resolved once at bind time.
    Context context = source.getContext();
    target.authColor1 = ContextCompat.getColor(context, R.color.color_f8ab0f_yellow);
    target.authColor2 = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_type_box = null;
    target.auth_type_tel = null;
    target.auth_type_alicloud_rp = null;
    target.auth_type_tel_text = null;
    target.auth_type_alicloud_rp_text = null;

    // Clearing the listeners drops the anonymous listeners that hold a reference to the activity.
    authTypeTelView.setOnClickListener(null);
    authTypeTelView = null;
    authTypeAlicloudRpView.setOnClickListener(null);
    authTypeAlicloudRpView = null;
  }
}
