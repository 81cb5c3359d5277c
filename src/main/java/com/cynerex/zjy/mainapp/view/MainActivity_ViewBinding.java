/*
 * Binds MainActivity to its layout. On construction it looks up five image-and-text tab pairs and
 * writes them into the activity's fields. It also attaches a click handler to five button views,
 * and all of them forward to the activity's mainBtnEvent. The button views are kept here so that
 * unbind can detach those handlers. Every lookup is required, so the binding must be created after
 * the activity's content view is set. unbind works once and clears both the activity fields and
 * the listeners.
 */
package com.cynerex.zjy.mainapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity gets no field for the buttons.
   */
  private View mainBtn1View;
  private View mainBtn2View;
  private View mainBtn3View;
  private View mainBtn4View;
  private View mainBtn5View;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class; the quoted text names the field in that error.
    target.iv_tab1 =
        Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'iv_tab1'", ImageView.class);
    target.tv_tab1 =
        Utils.findRequiredViewAsType(source, R.id.main_text1, "field 'tv_tab1'", TextView.class);
    target.iv_tab2 =
        Utils.findRequiredViewAsType(source, R.id.main_img2, "field 'iv_tab2'", ImageView.class);
    target.tv_tab2 =
        Utils.findRequiredViewAsType(source, R.id.main_text2, "field 'tv_tab2'", TextView.class);
    target.iv_tab3 =
        Utils.findRequiredViewAsType(source, R.id.main_img3, "field 'iv_tab3'", ImageView.class);
    target.tv_tab3 =
        Utils.findRequiredViewAsType(source, R.id.main_text3, "field 'tv_tab3'", TextView.class);
    target.iv_tab4 =
        Utils.findRequiredViewAsType(source, R.id.main_img4, "field 'iv_tab4'", ImageView.class);
    target.tv_tab4 =
        Utils.findRequiredViewAsType(source, R.id.main_text4, "field 'tv_tab4'", TextView.class);
    target.iv_tab5 =
        Utils.findRequiredViewAsType(source, R.id.main_img5, "field 'iv_tab5'", ImageView.class);
    target.tv_tab5 =
        Utils.findRequiredViewAsType(source, R.id.main_text5, "field 'tv_tab5'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.main_btn1, "method 'mainBtnEvent'");
    mainBtn1View = view;
    // The debouncing listener drops a click that arrives while another such click is still being
    // dispatched, so a quick double tap does not run mainBtnEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five buttons pass the clicked view, so mainBtnEvent has to tell them apart by the
        // view itself, for example by its id.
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
    view = Utils.findRequiredView(source, R.id.main_btn4, "method 'mainBtnEvent'");
    mainBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mainBtnEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_btn5, "method 'mainBtnEvent'");
    mainBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mainBtnEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) {
      // A second unbind ends here, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_tab1 = null;
    target.tv_tab1 = null;
    target.iv_tab2 = null;
    target.tv_tab2 = null;
    target.iv_tab3 = null;
    target.tv_tab3 = null;
    target.iv_tab4 = null;
    target.tv_tab4 = null;
    target.iv_tab5 = null;
    target.tv_tab5 = null;

    // Detaching the listeners drops their reference to the activity, which the anonymous classes
    // hold through target.
    mainBtn1View.setOnClickListener(null);
    mainBtn1View = null;
    mainBtn2View.setOnClickListener(null);
    mainBtn2View = null;
    mainBtn3View.setOnClickListener(null);
    mainBtn3View = null;
    mainBtn4View.setOnClickListener(null);
    mainBtn4View = null;
    mainBtn5View.setOnClickListener(null);
    mainBtn5View = null;
  }
}
