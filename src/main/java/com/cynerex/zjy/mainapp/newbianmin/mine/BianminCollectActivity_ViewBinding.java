/*
 * Binds the top spacer, the refresh layout and the list of a BianminCollectActivity, and clears
 * them on unbind.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.zjy.R;

public class BianminCollectActivity_ViewBinding implements Unbinder {
  private BianminCollectActivity target;

  /**
   * This form searches the whole window's decor view, so the content view has to be set before it
   * is called.
   */
  public BianminCollectActivity_ViewBinding(BianminCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BianminCollectActivity_ViewBinding(BianminCollectActivity target, View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", MyRefreshLayout.class);
    // Each lookup throws if the id is missing or the view has another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BianminCollectActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.srl = null;
    target.rv = null;
  }
}
