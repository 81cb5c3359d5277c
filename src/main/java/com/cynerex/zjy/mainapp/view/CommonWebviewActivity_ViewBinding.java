/*
 * Connects CommonWebviewActivity's wb field to the R.id.wb_common WebView. The one-argument
 * constructor searches the activity's decor view, the two-argument one searches any given view,
 * and unbind clears the field again.
 */
package com.cynerex.zjy.mainapp.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CommonWebviewActivity_ViewBinding implements Unbinder {
  private CommonWebviewActivity target;

  @UiThread
  public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebviewActivity_ViewBinding(CommonWebviewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or it is not a WebView, so a layout change
    // fails at bind time rather than later.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb_common, "field 'wb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebviewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb = null;
  }
}
