/*
 * Looks up the description text and the open button of a ZjyCodeOpenActivity by id and type, and
 * sets both fields back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ZjyCodeOpenActivity_ViewBinding implements Unbinder {
  private ZjyCodeOpenActivity target;

  @UiThread
  public ZjyCodeOpenActivity_ViewBinding(ZjyCodeOpenActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjyCodeOpenActivity_ViewBinding(ZjyCodeOpenActivity target, View source) {
    this.target = target;

    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_zjy_code_open_des, "field 'tv_des'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_zjy_code_open, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    ZjyCodeOpenActivity target = this.target;
    // The binding can be released only once; a repeated call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_des = null;
    target.bt = null;
  }
}
