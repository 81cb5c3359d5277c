/*
 * Assigns the fragment's rv from the inflated view on construction and sets it back to null on
 * unbind. The fragment reference is held only so unbind can clear it, and calling unbind twice
 * throws.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cynerex.zjy.R;

/**
 * Binds the list of orders waiting for a review from the fragment's view.
 */
public class BianminMineWaitCommentFragment_ViewBinding implements Unbinder {
  private BianminMineWaitCommentFragment target;

  @UiThread
  public BianminMineWaitCommentFragment_ViewBinding(BianminMineWaitCommentFragment target, View source) {
    this.target = target;

    // If the layout lacks R.id.rv or it is not a RecyclerView, binding stops here with an error
    // naming the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BianminMineWaitCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind fail at the null check above.
    this.target = null;

    target.rv = null;
  }
}
