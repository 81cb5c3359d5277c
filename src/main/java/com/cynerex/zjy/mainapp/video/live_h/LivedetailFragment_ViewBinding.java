package com.cynerex.zjy.mainapp.video.live_h;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * Assigns the detail page's web view. The lookup throws if the view is missing or has the wrong type.
 */
public class LivedetailFragment_ViewBinding implements Unbinder {
  private LivedetailFragment target;

  public LivedetailFragment_ViewBinding(LivedetailFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LivedetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
