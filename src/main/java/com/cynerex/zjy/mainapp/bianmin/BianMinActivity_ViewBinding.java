/*
 * Connects BianMinActivity's three bottom buttons to mainBtnEvent and removes those connections on
 * unbind. The constructor looks up each required view in the source view, keeps it and installs a
 * debouncing click listener. unbind clears the target and every listener.
 */
package com.cynerex.zjy.mainapp.bianmin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianMinActivity_ViewBinding implements Unbinder {
  private BianMinActivity target;

  private View mainBtn1View;
  private View mainBtn2View;
  private View mainBtn3View;

  public BianMinActivity_ViewBinding(BianMinActivity target) {
    // Without an explicit source, views are found under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BianMinActivity_ViewBinding(final BianMinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the bound method in its message.
    view = Utils.findRequiredView(source, R.id.main_btn1, "method 'mainBtnEvent'");
    mainBtn1View = view;
    // Debouncing drops clicks that follow too quickly after one just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mainBtnEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn2, "method 'mainBtnEvent'");
    mainBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mainBtnEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn3, "method 'mainBtnEvent'");
    mainBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mainBtnEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null.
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
