/*
 * Wires one ViewHodlerItem row. It stores the two cell containers and their icon, title and
 * description views on the target. It also makes a click on either container call itemBox1Btn or
 * itemBox2Btn. The two container views are kept here as well, so unbind can detach their listeners
 * after it has nulled the target's fields.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeCategoryChildAdapter$ViewHodlerItem_ViewBinding implements Unbinder {
  private NewHomeCategoryChildAdapter.ViewHodlerItem target;

  /**
   * Kept only for unbind, because target.item_box_1 is nulled before the listener is removed.
   */
  private View itemBox1View;

  private View itemBox2View;

  public NewHomeCategoryChildAdapter$ViewHodlerItem_ViewBinding(
      final NewHomeCategoryChildAdapter.ViewHodlerItem target, View source) {
    this.target = target;

    View view;
    // Containers are fetched as plain View with no cast; the description names both the field and
    // the click method for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.item_box_1, "field 'item_box_1' and method 'itemBox1Btn'");
    target.item_box_1 = view;
    itemBox1View = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run; target is final so this anonymous listener can call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemBox1Btn();
      }
    });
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
    NewHomeCategoryChildAdapter.ViewHodlerItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_box_1 = null;
    target.item_icon_1 = null;
    target.item_title_1 = null;
    target.item_desc_1 = null;
    target.item_box_2 = null;
    target.item_icon_2 = null;
    target.item_title_2 = null;
    target.item_desc_2 = null;

    // Listeners are removed through the views saved at bind time; without this the containers
    // would keep calling into the old target.
    itemBox1View.setOnClickListener(null);
    itemBox1View = null;
    itemBox2View.setOnClickListener(null);
    itemBox2View = null;
  }
}
