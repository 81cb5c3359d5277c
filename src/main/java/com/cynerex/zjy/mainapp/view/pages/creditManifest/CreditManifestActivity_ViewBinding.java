/*
 * Finds the activity's container view by id, stores it in containerLl, and clears that reference
 * on unbind.
 */
package com.cynerex.zjy.mainapp.view.pages.creditManifest;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CreditManifestActivity_ViewBinding implements Unbinder {
  private CreditManifestActivity target;

  public CreditManifestActivity_ViewBinding(CreditManifestActivity target) {
    // With no root given, the lookup starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreditManifestActivity_ViewBinding(CreditManifestActivity target, View source) {
    this.target = target;

    // Throws if no ll_container view exists or if that view is not a LinearLayout.
    target.containerLl = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'containerLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreditManifestActivity target = this.target;
    // target is nulled first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLl = null;
  }
}
