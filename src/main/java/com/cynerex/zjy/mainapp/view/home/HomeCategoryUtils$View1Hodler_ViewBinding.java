/*
 * Connects a type 1 category section holder to its title text, its row container and its header
 * button. unbind() clears the two fields and the button listener, and it may run only once.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class HomeCategoryUtils$View1Hodler_ViewBinding implements Unbinder {
  private HomeCategoryUtils.View1Hodler target;

  private View serverBtnView;

  public HomeCategoryUtils$View1Hodler_ViewBinding(final HomeCategoryUtils.View1Hodler target,
      View source) {
    this.target = target;

    View view;
    // The title and row container are read by the holder's constructor right after binding, so
    // both must exist in the section layout.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.item_box = Utils.findRequiredViewAsType(source, R.id.item_box, "field 'item_box'", LinearLayout.class);
    // This view is looked up only to attach the click handler, so the holder gets no field for it
    // and unbind() has no holder field to clear.
    view = Utils.findRequiredView(source, R.id.server_btn, "method 'serverBtn'");
    serverBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serverBtn();
      }
    });
  }

  @Override
  public void unbind() {
    HomeCategoryUtils.View1Hodler target = this.target;
    // Once the target is null, this check stops a repeat unbind() from reaching serverBtnView,
    // which has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.item_box = null;

    serverBtnView.setOnClickListener(null);
    serverBtnView = null;
  }
}
