/*
 * Fills the fragment's rv field from the given view when constructed and nulls it again on unbind.
 * The binding keeps the fragment so unbind knows what to clear, and a second unbind throws.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cynerex.zjy.R;

/**
 * Binds the list of my reviews from the fragment's view.
 */
public class BianminMineHasCommentFragment_ViewBinding implements Unbinder {
  private BianminMineHasCommentFragment target;

  @UiThread
  public BianminMineHasCommentFragment_ViewBinding(BianminMineHasCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if R.id.rv is missing or not a
    // RecyclerView, so a layout mismatch shows up at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BianminMineHasCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a repeated unbind hits the check above instead of
    // running again.
    this.target = null;

    target.rv = null;
  }
}
