/*
 * The constructor finds the X5WebView by id in source and sets the fragment's webView field;
 * unbind nulls that field and the target.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.zjy.R;

/**
 * Binds the web view of OrderWebviewFragment (one web order or collection tab).
 */
public class OrderWebviewFragment_ViewBinding implements Unbinder {
  private OrderWebviewFragment target;

  public OrderWebviewFragment_ViewBinding(OrderWebviewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    OrderWebviewFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
