/*
 * Butter Knife binder for BianminLoginStepOneActivity that binds only the top spacer view. The
 * other views in that activity are found manually with findViewById.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminLoginStepOneActivity_ViewBinding implements Unbinder {
  private BianminLoginStepOneActivity target;

  public BianminLoginStepOneActivity_ViewBinding(BianminLoginStepOneActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BianminLoginStepOneActivity_ViewBinding(BianminLoginStepOneActivity target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
  }

  @Override
  public void unbind() {
    BianminLoginStepOneActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
  }
}
