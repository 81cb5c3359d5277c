/*
 * Wires TestFragmet's seven buttons to its click handlers. The constructor finds each required
 * button in the source view, keeps it in a field, and sets a debouncing listener that calls the
 * matching fragment method. No view fields are assigned on the fragment, so unbind only has to
 * detach listeners and drop references. A second unbind throws because target is already null.
 */
package com.cynerex.zjy.mainapp.view.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class TestFragmet_ViewBinding implements Unbinder {
  /**
   * The fragment whose handlers are called. It is set to null by unbind and checked there to
   * reject a repeat call.
   */
  private TestFragmet target;

  /**
   * Each button field exists only so that unbind can remove that button's listener.
   */
  private View btnView;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn6View;
  private View btn5View;
  private View btn7View;

  public TestFragmet_ViewBinding(final TestFragmet target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The description names the
    // handler in the resulting error.
    view = Utils.findRequiredView(source, R.id.btn, "method 'btnEvent'");
    btnView = view;
    // The debounced listener drops a tap that arrives while another debounced tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'btn2Event'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn2Event(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'btn3Event'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn3Event(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'btn4Event'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn4Event(p0);
      }
    });
    // btn6 is bound before btn5 here, and unbind clears the buttons in the same order. Adding a
    // button needs a new field, a binding block and a matching clear.
    view = Utils.findRequiredView(source, R.id.btn6, "method 'btn6Event'");
    btn6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn6Event(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'btn5Event'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn5Event(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "method 'btn7Event'");
    btn7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn7Event(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed, unlike a binding that clears view fields on the fragment.
    // Here nothing on the fragment is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching listeners stops the views from holding the anonymous listeners, and through them
    // the fragment.
    btnView.setOnClickListener(null);
    btnView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn6View.setOnClickListener(null);
    btn6View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    btn7View.setOnClickListener(null);
    btn7View = null;
  }
}
