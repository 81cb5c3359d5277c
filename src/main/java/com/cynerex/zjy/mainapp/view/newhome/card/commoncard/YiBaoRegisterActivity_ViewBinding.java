/*
 * Connects the nine view fields of the registration activity to their layout ids and releases them
 * again. The constructor that takes only the activity searches its window's decor view, and the
 * two-argument form searches the root it is given. Every lookup is required, so a layout missing
 * any of these ids fails when binding rather than later at first use.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class YiBaoRegisterActivity_ViewBinding implements Unbinder {
  private YiBaoRegisterActivity target;

  @UiThread
  public YiBaoRegisterActivity_ViewBinding(YiBaoRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiBaoRegisterActivity_ViewBinding(YiBaoRegisterActivity target, View source) {
    this.target = target;

    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_yibao_register_name, "field 'ed_name'", EditText.class);
    target.ed_card = Utils.findRequiredViewAsType(source, R.id.ed_yibao_register_cardno, "field 'ed_card'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_yibao_register_phone, "field 'ed_phone'", EditText.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_yibao_register_type, "field 'll_type'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_yibao_register_type, "field 'tv_type'", TextView.class);
    target.bt_commit = Utils.findRequiredViewAsType(source, R.id.bt_yibao_register_commit, "field 'bt_commit'", Button.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_yibao_xieyi, "field 'tv_xieyi'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'cb'", CheckBox.class);
    target.tv_yisi = Utils.findRequiredViewAsType(source, R.id.tv_yibao_yinsi, "field 'tv_yisi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiBaoRegisterActivity target = this.target;
    // target is nulled before the fields, so a second unbind hits this check and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null so the activity no longer holds its views after unbind.
    target.ed_name = null;
    target.ed_card = null;
    target.ed_phone = null;
    target.ll_type = null;
    target.tv_type = null;
    target.bt_commit = null;
    target.tv_xieyi = null;
    target.cb = null;
    target.tv_yisi = null;
  }
}
