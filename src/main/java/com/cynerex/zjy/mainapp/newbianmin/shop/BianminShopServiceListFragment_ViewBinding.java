/*
 * Binds the fragment's rv field to the RecyclerView found in the given view, and clears it on
 * unbind. The fragment is held only until unbind, and a second unbind call throws.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cynerex.zjy.R;

/**
 * Binds the service list from the fragment's view.
 */
public class BianminShopServiceListFragment_ViewBinding implements Unbinder {
  private BianminShopServiceListFragment target;

  @UiThread
  public BianminShopServiceListFragment_ViewBinding(BianminShopServiceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, naming the field, when R.id.rv is absent or is not a
    // RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BianminShopServiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first leaves later unbind calls to fail at the null check.
    this.target = null;

    target.rv = null;
  }
}
