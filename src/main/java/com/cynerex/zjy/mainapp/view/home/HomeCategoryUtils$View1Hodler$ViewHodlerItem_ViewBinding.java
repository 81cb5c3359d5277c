/*
 * Connects one two-slot row holder's fields to the views found in the row's root view, and routes
 * taps on each slot box to that holder's click method. The constructor fills the target's fields
 * and keeps the two box views it wires. unbind() then clears those fields and listeners, and it
 * may run only once per binding.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class HomeCategoryUtils$View1Hodler$ViewHodlerItem_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses a null value here to detect a
   * second call.
   */
  private HomeCategoryUtils.View1Hodler.ViewHodlerItem target;

  /**
   * Kept only so that unbind() can remove the listener it set on this view.
   */
  private View itemBox1View;

  private View itemBox2View;

  public HomeCategoryUtils$View1Hodler$ViewHodlerItem_ViewBinding(
      final HomeCategoryUtils.View1Hodler.ViewHodlerItem target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error raised when source
    // lacks this id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.item_box_1, "field 'item_box_1' and method 'itemBox1Btn'");
    target.item_box_1 = view;
    itemBox1View = view;
    // The anonymous listener holds the final target parameter, so the holder stays reachable from
    // the view until unbind() clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBox1Btn();
      }
    });
    // All view types are checked when binding, so a layout whose view with this id is not a
    // SimpleDraweeView fails here, not on first use.
    target.item_icon_1 = Utils.findRequiredViewAsType(source, R.id.item_icon_1, "field 'item_icon_1'", SimpleDraweeView.class);
    target.item_title_1 = Utils.findRequiredViewAsType(source, R.id.item_title_1, "field 'item_title_1'", TextView.class);
    target.item_desc_1 = Utils.findRequiredViewAsType(source, R.id.item_desc_1, "field 'item_desc_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_box_2, "field 'item_box_2' and method 'itemBox2Btn'");
    target.item_box_2 = view;
    itemBox2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBox2Btn();
      }
    });
    target.item_icon_2 = Utils.findRequiredViewAsType(source, R.id.item_icon_2, "field 'item_icon_2'", SimpleDraweeView.class);
    target.item_title_2 = Utils.findRequiredViewAsType(source, R.id.item_title_2, "field 'item_title_2'", TextView.class);
    target.item_desc_2 = Utils.findRequiredViewAsType(source, R.id.item_desc_2, "field 'item_desc_2'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCategoryUtils.View1Hodler.ViewHodlerItem target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on the view fields it
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding marks itself unbound even if a later step
    // throws.
    this.target = null;

    target.item_box_1 = null;
    target.item_icon_1 = null;
    target.item_title_1 = null;
    target.item_desc_1 = null;
    target.item_box_2 = null;
    target.item_icon_2 = null;
    target.item_title_2 = null;
    target.item_desc_2 = null;

    // Removing the listener drops the view's hold on the target; nulling the field drops the
    // binding's hold on the view.
    itemBox1View.setOnClickListener(null);
    itemBox1View = null;
    itemBox2View.setOnClickListener(null);
    itemBox2View = null;
  }
}
