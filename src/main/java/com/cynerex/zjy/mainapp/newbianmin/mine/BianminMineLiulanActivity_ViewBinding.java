/*
 * Connects a BianminMineLiulanActivity's view_top, srl and rv fields to views in its layout and
 * clears them afterwards. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument one performs the lookups, and unbind nulls the three fields.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.zjy.R;

public class BianminMineLiulanActivity_ViewBinding implements Unbinder {
  private BianminMineLiulanActivity target;

  @UiThread
  public BianminMineLiulanActivity_ViewBinding(BianminMineLiulanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianminMineLiulanActivity_ViewBinding(BianminMineLiulanActivity target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    // srl must be a MyRefreshLayout and rv a RecyclerView, otherwise the typed lookup throws and
    // names the field.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", MyRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BianminMineLiulanActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.srl = null;
    target.rv = null;
  }
}
