/*
 * Connects UserUpdateNicknameActivity's single username_edit field to its layout, and clears that
 * field once on unbind; no click listeners are attached here.
 */
package com.cynerex.zjy.mainapp.view.user.userinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class UserUpdateNicknameActivity_ViewBinding implements Unbinder {
  private UserUpdateNicknameActivity target;

  public UserUpdateNicknameActivity_ViewBinding(UserUpdateNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserUpdateNicknameActivity_ViewBinding(UserUpdateNicknameActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source tree or the view is not an EditText.
    target.username_edit = Utils.findRequiredViewAsType(source, R.id.username_edit, "field 'username_edit'", EditText.class);
  }

  @Override
  public void unbind() {
    UserUpdateNicknameActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_edit = null;
  }
}
