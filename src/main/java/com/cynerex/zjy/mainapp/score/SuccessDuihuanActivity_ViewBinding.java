/*
 * Connects the two buttons of the success layout to SuccessDuihuanActivity's back and toSee
 * methods, and disconnects them in unbind. The one-argument constructor searches the activity's
 * window decor view, so the content view must already be set. The click listeners are debounced,
 * so a burst of taps runs the method once. unbind may be called only once. It drops the listeners
 * and the stored views so they no longer hold the activity.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class SuccessDuihuanActivity_ViewBinding implements Unbinder {
  private SuccessDuihuanActivity target;

  private View view2131296514;

  private View view2131296515;

  @UiThread
  public SuccessDuihuanActivity_ViewBinding(SuccessDuihuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessDuihuanActivity_ViewBinding(final SuccessDuihuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bt_score_duihuan_success_back, "method 'back'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_score_duihuan_success_see, "method 'toSee'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
