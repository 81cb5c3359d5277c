/*
 * Connects NewsWebActivity's layout to its fields and click handler. The constructor looks up the
 * web view and two buttons in a root view, assigns the web view to mX5WebView, and routes both
 * buttons' clicks to sayHi. unbind undoes all of this, and a second call throws.
 */
package com.cynerex.zjy.mainapp.news.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.zjy.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  private View view7f0903ca;

  private View view7f0903c9;

  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup fails if its id is missing from the source view.
   */
  public NewsWebActivity_ViewBinding(final NewsWebActivity target, View source) {
    this.target = target;

    View view;
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.wv_zxweb, "field 'mX5WebView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_zxweb_share, "method 'sayHi'");
    view7f0903ca = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap runs sayHi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sayHi(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zxweb_back, "method 'sayHi'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sayHi(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewsWebActivity target = this.target;
    // A null target means unbind already ran; the target is cleared first so a repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mX5WebView = null;

    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
  }
}
