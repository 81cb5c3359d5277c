/*
 * Binds QunzuListActivity's RecyclerView and no-data image from a root view and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content must be set before binding.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class QunzuListActivity_ViewBinding implements Unbinder {
  private QunzuListActivity target;

  public QunzuListActivity_ViewBinding(QunzuListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QunzuListActivity_ViewBinding(QunzuListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_qunzu_myfollow, "field 'rv'", RecyclerView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    QunzuListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv_nodata = null;
  }
}
