/*
 * ButterKnife view binding for AuthFindOldActivity. The constructor finds each required view by
 * id, assigns it to the activity's fields, and wires both buttons to findOld and zhuxiao through
 * DebouncingOnClickListener. The two button views are also kept in fields so that unbind can later
 * detach their listeners.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class AuthFindOldActivity_ViewBinding implements Unbinder {
  private AuthFindOldActivity target;

  private View view7f0900d7;

  private View view7f0900d8;

  public AuthFindOldActivity_ViewBinding(AuthFindOldActivity target) {
    // With no explicit root, it searches the window's decor view, so it has to run after the
    // activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthFindOldActivity_ViewBinding(final AuthFindOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong type; the
    // quoted text names the field in that error.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_auth_findold_info, "field 'tv_info'", TextView.class);
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_auth_findold_avar, "field 'sdv_avar'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_auth_findold_info_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_auth_findold_zhaohui, "field 'bt_zhaohui' and method 'findOld'");
    target.bt_zhaohui = Utils.castView(view, R.id.bt_auth_findold_zhaohui, "field 'bt_zhaohui'", Button.class);
    view7f0900d7 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findOld();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_findold_zhuxiao, "field 'bt_zhuxiao' and method 'zhuxiao'");
    target.bt_zhuxiao = Utils.castView(view, R.id.bt_auth_findold_zhuxiao, "field 'bt_zhuxiao'", Button.class);
    view7f0900d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuxiao();
      }
    });
  }

  @Override
  public void unbind() {
    AuthFindOldActivity target = this.target;
    // A second unbind throws instead of acting again, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
    target.sdv_avar = null;
    target.tv_name = null;
    target.bt_zhaohui = null;
    target.bt_zhuxiao = null;

    // Listeners are removed from the saved views as well, so the buttons no longer hold a
    // reference to the activity.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
  }
}
