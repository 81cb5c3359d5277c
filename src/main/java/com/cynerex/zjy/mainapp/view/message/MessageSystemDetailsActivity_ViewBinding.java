/*
 * Looks up the details screen's content text view by id, stores it in the activity's field and
 * nulls it on unbind. The one-argument constructor searches the window's decor view. Unbind may
 * run only once before it throws.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class MessageSystemDetailsActivity_ViewBinding implements Unbinder {
  private MessageSystemDetailsActivity target;

  public MessageSystemDetailsActivity_ViewBinding(MessageSystemDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSystemDetailsActivity_ViewBinding(MessageSystemDetailsActivity target,
      View source) {
    this.target = target;

    target.mangare_content = Utils.findRequiredViewAsType(source, R.id.mangare_content, "field 'mangare_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageSystemDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mangare_content = null;
  }
}
