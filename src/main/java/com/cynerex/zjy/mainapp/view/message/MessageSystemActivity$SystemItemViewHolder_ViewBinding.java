/*
 * Copies the four views of a system-message row out of an inflated item view into the holder's
 * fields, and nulls them again on unbind. The constructor must run before the holder's update
 * reads those fields. Unbind may run only once: the first call clears the target, so a second call
 * throws.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class MessageSystemActivity$SystemItemViewHolder_ViewBinding implements Unbinder {
  private MessageSystemActivity.SystemItemViewHolder target;

  public MessageSystemActivity$SystemItemViewHolder_ViewBinding(MessageSystemActivity.SystemItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout lacks that id or holds a view
    // of another type.
    target.msgTime = Utils.findRequiredViewAsType(source, R.id.item_system_time_tv, "field 'msgTime'", TextView.class);
    target.item_system_title_tv = Utils.findRequiredViewAsType(source, R.id.item_system_title_tv, "field 'item_system_title_tv'", TextView.class);
    target.item_system_name_tv = Utils.findRequiredViewAsType(source, R.id.item_system_name_tv, "field 'item_system_name_tv'", TextView.class);
    target.item_system_icon_iv = Utils.findRequiredViewAsType(source, R.id.item_system_icon_iv, "field 'item_system_icon_iv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MessageSystemActivity.SystemItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTime = null;
    target.item_system_title_tv = null;
    target.item_system_name_tv = null;
    target.item_system_icon_iv = null;
  }
}
