/*
 * Connects the activity's three bottom buttons to mainBtnEvent and undoes that on unbind. The
 * constructor looks each button up under the given root view, keeps a reference to it, and
 * installs a debouncing click listener that forwards the clicked view to the activity. unbind
 * releases the target and detaches those listeners, so it must follow construction and may run
 * only once.
 */
package com.cynerex.zjy.mainapp.newbianmin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewBianMinActivity_ViewBinding implements Unbinder {
  private NewBianMinActivity target;

  private View mainBtn1View;

  private View mainBtn2View;

  private View mainBtn3View;

  @UiThread
  public NewBianMinActivity_ViewBinding(NewBianMinActivity target) {
    // Uses the window's decor view as the root, so the buttons must already be inflated into the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBianMinActivity_ViewBinding(final NewBianMinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, naming mainBtnEvent in the
    // message, instead of returning null.
    view = Utils.findRequiredView(source, R.id.main_btn1, "method 'mainBtnEvent'");
    mainBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mainBtnEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn2, "method 'mainBtnEvent'");
    mainBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mainBtnEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn3, "method 'mainBtnEvent'");
    mainBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mainBtnEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    mainBtn1View.setOnClickListener(null);
    mainBtn1View = null;
    mainBtn2View.setOnClickListener(null);
    mainBtn2View = null;
    mainBtn3View.setOnClickListener(null);
    mainBtn3View = null;
  }
}
