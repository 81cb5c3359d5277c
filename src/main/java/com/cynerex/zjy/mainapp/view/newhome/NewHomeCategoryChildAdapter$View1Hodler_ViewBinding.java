/*
 * Fills a View1Hodler's title TextView and row-container LinearLayout from the inflated item view,
 * and can clear them again. ButterKnife.bind finds this class from the holder's binary name plus
 * _ViewBinding.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewHomeCategoryChildAdapter$View1Hodler_ViewBinding implements Unbinder {
  private NewHomeCategoryChildAdapter.View1Hodler target;

  public NewHomeCategoryChildAdapter$View1Hodler_ViewBinding(
      NewHomeCategoryChildAdapter.View1Hodler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view has another type.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.tv_govservice1, "field 'title_name'", TextView.class);
    target.item_box = Utils.findRequiredViewAsType(source, R.id.item_box, "field 'item_box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeCategoryChildAdapter.View1Hodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.item_box = null;
  }
}
