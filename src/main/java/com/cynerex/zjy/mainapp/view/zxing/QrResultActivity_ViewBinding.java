/*
 * Binds QrResultActivity's result text view. The one-argument constructor looks it up in the
 * window's decor view, and the two-argument one searches any given view. unbind clears the
 * reference and can run only once.
 */
package com.cynerex.zjy.mainapp.view.zxing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QrResultActivity_ViewBinding implements Unbinder {
  private QrResultActivity target;

  public QrResultActivity_ViewBinding(QrResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrResultActivity_ViewBinding(QrResultActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.qr_result_tv, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    QrResultActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
