/*
 * Connects a type 2 category section holder to its title, its row container and its header button.
 * This uses the same view ids as the type 1 section binding, because both holders inflate the same
 * section layout.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class HomeCategoryUtils$View2Hodler_ViewBinding implements Unbinder {
  private HomeCategoryUtils.View2Hodler target;

  private View serverBtnView;

  public HomeCategoryUtils$View2Hodler_ViewBinding(final HomeCategoryUtils.View2Hodler target,
      View source) {
    this.target = target;

    View view;
    // These must resolve before the holder's constructor goes on, because it writes the title and
    // adds rows to item_box right after binding.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.item_box = Utils.findRequiredViewAsType(source, R.id.item_box, "field 'item_box'", LinearLayout.class);
    // This binding is for the click handler only, so the view is kept solely to detach its
    // listener in unbind().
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
    HomeCategoryUtils.View2Hodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.item_box = null;

    // The guard above runs first, so serverBtnView is still set whenever this line runs.
    serverBtnView.setOnClickListener(null);
    serverBtnView = null;
  }
}
