/*
 * Connects an image-only two-slot row holder to its two tappable boxes and the two images inside
 * them. The constructor sets the holder's fields and keeps both boxes so their listeners can be
 * removed later. Calling unbind() a second time throws.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class HomeCategoryUtils$View2Hodler$ViewHodlerItem_ViewBinding implements Unbinder {
  private HomeCategoryUtils.View2Hodler.ViewHodlerItem target;

  private View itemBox1View;

  private View itemBox2View;

  public HomeCategoryUtils$View2Hodler$ViewHodlerItem_ViewBinding(
      final HomeCategoryUtils.View2Hodler.ViewHodlerItem target, View source) {
    this.target = target;

    View view;
    // If this layout lacks item_box_1, construction fails at once with a message that names the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.item_box_1, "field 'item_box_1' and method 'itemBox1Btn'");
    target.item_box_1 = view;
    itemBox1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBox1Btn();
      }
    });
    // Only the icons are bound for this row type: the item layout has no title or description
    // views that the holder needs.
    target.item_icon_1 = Utils.findRequiredViewAsType(source, R.id.item_icon_1, "field 'item_icon_1'", SimpleDraweeView.class);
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
  }

  @Override
  public void unbind() {
    HomeCategoryUtils.View2Hodler.ViewHodlerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind() fail the null check above.
    this.target = null;

    target.item_box_1 = null;
    target.item_icon_1 = null;
    target.item_box_2 = null;
    target.item_icon_2 = null;

    // Removing the listener lets the box view stop holding the holder through the listener's
    // captured target.
    itemBox1View.setOnClickListener(null);
    itemBox1View = null;
    itemBox2View.setOnClickListener(null);
    itemBox2View = null;
  }
}
