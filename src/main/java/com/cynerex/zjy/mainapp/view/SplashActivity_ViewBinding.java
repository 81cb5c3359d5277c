/*
 * Connects SplashActivity to its layout. It looks up the countdown label and the ad image, stores
 * them in the activity's fields and wires their clicks to onCountDownClick and splashClickr. It
 * also fills the jump label field, without a listener. The two clickable views are kept here so
 * unbind can detach their listeners; unbind works once and throws on a second call.
 */
package com.cynerex.zjy.mainapp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View countDownTextView;
  private View splashImageView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click method; castView then checks that
    // the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.splash_count_down_textview,
        "field 'mCountDownView' and method 'onCountDownClick'");
    target.mCountDownView = Utils.castView(view, R.id.splash_count_down_textview,
        "field 'mCountDownView'", TextView.class);
    countDownTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCountDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.splash_image,
        "field 'mAdImage' and method 'splashClickr'");
    target.mAdImage = Utils.castView(view, R.id.splash_image, "field 'mAdImage'",
        SimpleDraweeView.class);
    splashImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.splashClickr();
      }
    });
    // No listener is set here; SplashActivity attaches the jump label's click handler itself when
    // an ad has a target.
    target.tv_jump =
        Utils.findRequiredViewAsType(source, R.id.splash_click_textview, "field 'tv_jump'",
            TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCountDownView = null;
    target.mAdImage = null;
    target.tv_jump = null;

    countDownTextView.setOnClickListener(null);
    countDownTextView = null;
    splashImageView.setOnClickListener(null);
    splashImageView = null;
  }
}
