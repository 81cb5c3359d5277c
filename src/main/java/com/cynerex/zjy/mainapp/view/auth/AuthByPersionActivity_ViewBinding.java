/*
 * Connects AuthByPersionActivity's three image views and commit button to its layout. For each
 * one, the constructor finds the required view under the given root, type-checks it into the
 * activity's field, keeps a raw reference, and attaches a debouncing click listener that calls the
 * matching handler. unbind nulls the fields and removes each listener through the kept references,
 * and may run only once.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class AuthByPersionActivity_ViewBinding implements Unbinder {
  private AuthByPersionActivity target;

  private View sdv1View;
  private View sdv2View;
  private View sdv3View;
  private View btView;

  public AuthByPersionActivity_ViewBinding(AuthByPersionActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthByPersionActivity_ViewBinding(final AuthByPersionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sdv_auth_bypersion1, "field 'sdv1' and method 'selectPic1'");
    // castView throws if the view under this id is not a SimpleDraweeView, so a wrong widget type
    // in the layout fails at bind time.
    target.sdv1 = Utils.castView(view, R.id.sdv_auth_bypersion1, "field 'sdv1'", SimpleDraweeView.class);
    // The raw view is kept apart from the typed field so unbind can detach the listener after the
    // field is nulled.
    sdv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic1();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_auth_bypersion2, "field 'sdv2' and method 'selectPic2'");
    target.sdv2 = Utils.castView(view, R.id.sdv_auth_bypersion2, "field 'sdv2'", SimpleDraweeView.class);
    sdv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic2();
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_auth_bypersion3, "field 'sdv3' and method 'selectPic3'");
    target.sdv3 = Utils.castView(view, R.id.sdv_auth_bypersion3, "field 'sdv3'", SimpleDraweeView.class);
    sdv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPic3();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_auth_bypersion_commit, "field 'bt' and method 'commit'");
    target.bt = Utils.castView(view, R.id.bt_auth_bypersion_commit, "field 'bt'", Button.class);
    btView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not reach commit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    AuthByPersionActivity target = this.target;
    // Calling unbind again throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv1 = null;
    target.sdv2 = null;
    target.sdv3 = null;
    target.bt = null;

    // Removing each listener drops the anonymous listener's hold on the activity once the screen
    // is gone.
    sdv1View.setOnClickListener(null);
    sdv1View = null;
    sdv2View.setOnClickListener(null);
    sdv2View = null;
    sdv3View.setOnClickListener(null);
    sdv3View = null;
    btView.setOnClickListener(null);
    btView = null;
  }
}
