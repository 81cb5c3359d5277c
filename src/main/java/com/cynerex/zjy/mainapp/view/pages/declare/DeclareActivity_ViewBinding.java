/*
 * Connects the three declaration rows to DeclareActivity.onViewClicked and passes in the clicked
 * view, so the activity can choose a branch by id. unbind removes all three listeners. No fields
 * of the activity are assigned here.
 */
package com.cynerex.zjy.mainapp.view.pages.declare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class DeclareActivity_ViewBinding implements Unbinder {
  private DeclareActivity target;

  private View view7f09060d;

  private View view7f09060b;

  private View view7f09060c;

  public DeclareActivity_ViewBinding(DeclareActivity target) {
    // The decor view root means the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeclareActivity_ViewBinding(final DeclareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rel_soon_declare, "method 'onViewClicked'");
    view7f09060d = view;
    // The debouncing listener ignores a tap that follows immediately after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine_declare, "method 'onViewClicked'");
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_service, "method 'onViewClicked'");
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws. Only the listeners and view references are cleared, since no target
    // fields were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09060d.setOnClickListener(null);
    view7f09060d = null;
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
  }
}
