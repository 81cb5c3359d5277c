/*
 * Sets the fragment's rv and tv_empty from the view at construction and nulls both on unbind. A
 * second unbind throws instead of clearing again.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cynerex.zjy.R;

/**
 * Binds the order list and its empty note from the fragment's view.
 */
public class NewBianminOrderFragment_ViewBinding implements Unbinder {
  private NewBianminOrderFragment target;

  @UiThread
  public NewBianminOrderFragment_ViewBinding(NewBianminOrderFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bianmin_order, "field 'rv'", RecyclerView.class);
    // If either id is missing or has the wrong type, binding fails here with the quoted field
    // name.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_order_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    NewBianminOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call stops at the check above.
    this.target = null;

    target.rv = null;
    // Nulling tv_empty is what makes the fragment's showList return early for replies that arrive
    // after unbind.
    target.tv_empty = null;
  }
}
