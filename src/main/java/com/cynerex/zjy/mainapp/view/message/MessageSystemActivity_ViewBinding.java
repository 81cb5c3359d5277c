/*
 * Finds the activity's pull-to-refresh list, searching the window's decor view or a given view,
 * and nulls it on unbind. A second unbind throws because the first one clears the target. The
 * activity's delayed load-more callback checks for this field being null.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.cynerex.zjy.R;

public class MessageSystemActivity_ViewBinding implements Unbinder {
  private MessageSystemActivity target;

  public MessageSystemActivity_ViewBinding(MessageSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSystemActivity_ViewBinding(MessageSystemActivity target, View source) {
    this.target = target;

    target.recyclerViewchild = Utils.findRequiredViewAsType(source, R.id.ptr_message_system, "field 'recyclerViewchild'", PullToRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewchild = null;
  }
}
