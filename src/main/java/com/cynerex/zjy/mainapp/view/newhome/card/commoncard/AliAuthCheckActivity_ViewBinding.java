/*
 * Finds the button with id bt_check in the activity's view tree, stores it in the activity's bt
 * field, and clears it again on unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AliAuthCheckActivity_ViewBinding implements Unbinder {
  private AliAuthCheckActivity target;

  @UiThread
  public AliAuthCheckActivity_ViewBinding(AliAuthCheckActivity target) {
    // Without an explicit root view, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliAuthCheckActivity_ViewBinding(AliAuthCheckActivity target, View source) {
    this.target = target;

    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_check, "field 'bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliAuthCheckActivity target = this.target;
    // The first call nulls target, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt = null;
  }
}
