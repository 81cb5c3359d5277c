/*
 * Connects MessageActivity's annotated fields and click method to its views. The constructor finds
 * three views by id, checks their types and stores them in the activity. It also attaches a
 * debounced listener that calls layout_content_ll. unbind nulls those fields and removes the
 * listener, and it may run only once.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.BadgeView;
import com.cynerex.zjy.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f0903de;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The window's decor view is the root searched for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws IllegalStateException, naming the field from
    // this description.
    target.message_point_iv = Utils.findRequiredViewAsType(source, R.id.message_point_iv, "field 'message_point_iv'", BadgeView.class);
    target.msg_time_tv = Utils.findRequiredViewAsType(source, R.id.msg_time_tv, "field 'msg_time_tv'", TextView.class);
    target.msg_content_tv = Utils.findRequiredViewAsType(source, R.id.msg_content_tv, "field 'msg_content_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_content_ll, "method 'layout_content_ll'");
    view7f0903de = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread's message
    // queue runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layout_content_ll();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_point_iv = null;
    target.msg_time_tv = null;
    target.msg_content_tv = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
  }
}
