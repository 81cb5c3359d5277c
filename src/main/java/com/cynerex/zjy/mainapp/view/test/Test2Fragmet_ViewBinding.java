/*
 * Wires Test2Fragmet to its layout. The constructor looks up the required image view and five
 * buttons inside the source view and stores the image in the fragment's field. It gives each
 * button a debouncing click listener that forwards to the matching fragment handler. unbind undoes
 * all of this and may run only once, because it nulls target and a second call finds it null and
 * throws.
 */
package com.cynerex.zjy.mainapp.view.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class Test2Fragmet_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks. It becomes null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private Test2Fragmet target;

  /**
   * The button views are kept only so that unbind can detach their listeners later.
   */
  private View btnImgView;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;

  public Test2Fragmet_ViewBinding(final Test2Fragmet target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view has another type. The description string names the
    // field in that failure message.
    target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'btn_imgEvent'");
    btnImgView = view;
    // A DebouncingOnClickListener forwards a tap only when no other debounced tap is being
    // handled, so rapid double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_imgEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'btn_2'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'btn_3'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "method 'btn_4'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_5, "method 'btn_5'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_5(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy so the field can be nulled straight away, which marks the bindings as
    // cleared before the views are released.
    Test2Fragmet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the image view so the released layout is no longer
    // reachable through the fragment.
    target.img_view = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // holds the fragment.
    btnImgView.setOnClickListener(null);
    btnImgView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
