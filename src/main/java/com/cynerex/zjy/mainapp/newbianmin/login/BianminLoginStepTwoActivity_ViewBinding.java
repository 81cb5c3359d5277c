/*
 * Binding class for the step-two screen: it finds six views in a source view and assigns them to
 * the screen's annotated fields. unbind clears those fields and can run only once.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class BianminLoginStepTwoActivity_ViewBinding implements Unbinder {
  private BianminLoginStepTwoActivity target;

  @UiThread
  public BianminLoginStepTwoActivity_ViewBinding(BianminLoginStepTwoActivity target) {
    // With no source given, the window's decor view is searched, so the whole layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianminLoginStepTwoActivity_ViewBinding(BianminLoginStepTwoActivity target, View source) {
    this.target = target;

    // The required-view lookups fail at once, naming the field, when an id is missing from the
    // layout, instead of leaving a null field.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_post1, "field 'iv1'", SimpleDraweeView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_post2, "field 'iv2'", SimpleDraweeView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_post3, "field 'iv3'", SimpleDraweeView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_post4, "field 'iv4'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianminLoginStepTwoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released after the screen is torn down.
    target.view_top = null;
    target.btnOrder = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
  }
}
