/*
 * Butter Knife binder for BianminKnowActivity: it looks up the required web view by id and writes
 * it into the activity's wb field. unbind clears that field again.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.zjy.R;

public class BianminKnowActivity_ViewBinding implements Unbinder {
  private BianminKnowActivity target;

  public BianminKnowActivity_ViewBinding(BianminKnowActivity target) {
    // With no source view, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BianminKnowActivity_ViewBinding(BianminKnowActivity target, View source) {
    this.target = target;

    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", X5WebView.class);
  }

  @Override
  public void unbind() {
    BianminKnowActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wb = null;
  }
}
