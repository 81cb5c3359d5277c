/*
 * Butter Knife binding for the agreement screen's WebView. It finds the view in the given root and
 * puts it in the activity's webView field, and unbind clears it.
 */
package com.cynerex.zjy.mainapp.view.conveniences.shop;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cynerex.zjy.R;

/**
 * Binds the agreement web view from the activity's view.
 */
public class ConveniencesProtocolActivity_ViewBinding implements Unbinder {
  private ConveniencesProtocolActivity target;

  @UiThread
  public ConveniencesProtocolActivity_ViewBinding(ConveniencesProtocolActivity target) {
    // The one-argument form searches the window's decor view, which contains the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConveniencesProtocolActivity_ViewBinding(ConveniencesProtocolActivity target, View source) {
    this.target = target;

    // Throws if R.id.webView is missing from the layout or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ConveniencesProtocolActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
