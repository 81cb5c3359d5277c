/*
 * Connects a UserInfoActivity to its layout. The constructor looks up eight views by resource id
 * and stores them in the activity's fields. It then attaches debounced click listeners to five
 * more views, and each listener forwards to the activity handler method of the same name. Those
 * five clickable views are kept in this object's own fields so unbind can detach their listeners
 * later. unbind clears both the activity fields and the listeners, and it works only once per
 * binding.
 */
package com.cynerex.zjy.mainapp.view.user.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view7f090b06;

  private View view7f090b07;

  private View view7f09015c;

  private View view7f090b09;

  private View view7f090b05;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source tree or the view is not a
    // TextView; the quoted text names the field in that error.
    target.username_text = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'username_text'", TextView.class);
    target.authenticationName_text = Utils.findRequiredViewAsType(source, R.id.authenticationName_text, "field 'authenticationName_text'", TextView.class);
    target.gender_text = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'gender_text'", TextView.class);
    target.birthday_text = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthday_text'", TextView.class);
    target.mobile_text = Utils.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobile_text'", TextView.class);
    target.user_info_num = Utils.findRequiredViewAsType(source, R.id.user_info_num, "field 'user_info_num'", TextView.class);
    target.user_info_img = Utils.findRequiredViewAsType(source, R.id.user_info_img, "field 'user_info_img'", ImageView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.isAudit_view = Utils.findRequiredView(source, R.id.isAudit_view, "field 'isAudit_view'");
    // Each clickable view follows the same three steps: look it up, keep it in a field for unbind,
    // and set a listener that calls the matching activity method.
    view = Utils.findRequiredView(source, R.id.update_img, "method 'update_img'");
    view7f090b06 = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive in quick
    // succession, so a fast double tap reaches update_img once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update_img(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_nickname, "method 'update_nickname'");
    view7f090b07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update_nickname(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification_btn, "method 'certification_btn'");
    view7f09015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.certification_btn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_sex, "method 'update_sex'");
    view7f090b09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update_sex(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_birthday, "method 'update_birthday'");
    view7f090b05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update_birthday(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // The first call sets target to null, so a second call on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username_text = null;
    target.authenticationName_text = null;
    target.gender_text = null;
    target.birthday_text = null;
    target.mobile_text = null;
    target.user_info_num = null;
    target.user_info_img = null;
    target.isAudit_view = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer hold a path back to it.
    view7f090b06.setOnClickListener(null);
    view7f090b06 = null;
    view7f090b07.setOnClickListener(null);
    view7f090b07 = null;
    view7f09015c.setOnClickListener(null);
    view7f09015c = null;
    view7f090b09.setOnClickListener(null);
    view7f090b09 = null;
    view7f090b05.setOnClickListener(null);
    view7f090b05 = null;
  }
}
