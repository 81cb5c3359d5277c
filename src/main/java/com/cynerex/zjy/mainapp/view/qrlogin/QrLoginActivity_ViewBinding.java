/*
 * Binds the four user-info views of QrLoginActivity and routes submit-button clicks through a
 * debouncing listener to its bt_submit method. The constructor writes directly into the activity's
 * public fields, and unbind reverses that, clearing the fields and the click listener.
 */
package com.cynerex.zjy.mainapp.view.qrlogin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class QrLoginActivity_ViewBinding implements Unbinder {
  private QrLoginActivity target;

  private View bt_submitView;

  public QrLoginActivity_ViewBinding(QrLoginActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public QrLoginActivity_ViewBinding(final QrLoginActivity target, View source) {
    this.target = target;

    target.user_info_img = Utils.findRequiredViewAsType(source, R.id.user_info_img, "field 'user_info_img'", SimpleDraweeView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_authenticationName = Utils.findRequiredViewAsType(source, R.id.user_authenticationName, "field 'user_authenticationName'", TextView.class);
    target.user_code = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'user_code'", TextView.class);
    View view;
    // A required view lookup throws if the id is absent, so the layout must contain bt_submit.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'bt_submit'");
    bt_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bt_submit();
      }
    });
  }

  @Override
  public void unbind() {
    QrLoginActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_info_img = null;
    target.user_name = null;
    target.user_authenticationName = null;
    target.user_code = null;

    // Removing the listener stops later clicks from reaching an unbound activity.
    bt_submitView.setOnClickListener(null);
    bt_submitView = null;
  }
}
