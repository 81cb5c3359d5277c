/*
 * Binds ConvenienceOrderScoreActivity's fields to views in its layout by id, and routes clicks on
 * the place and iv_add views to toPlace and addPic. unbind later clears all of it.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.R;

public class ConvenienceOrderScoreActivity_ViewBinding implements Unbinder {
  private ConvenienceOrderScoreActivity target;

  private View view7f0905a9;

  private View view7f090315;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated or the
   * required lookups fail.
   */
  public ConvenienceOrderScoreActivity_ViewBinding(ConvenienceOrderScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvenienceOrderScoreActivity_ViewBinding(final ConvenienceOrderScoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the view is missing or has
    // the wrong type.
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star_service, "field 'star1'", StarIndicator.class);
    target.star_attitude = Utils.findRequiredViewAsType(source, R.id.star_attitude, "field 'star_attitude'", StarIndicator.class);
    target.star_quality = Utils.findRequiredViewAsType(source, R.id.star_quality, "field 'star_quality'", StarIndicator.class);
    target.star_specification = Utils.findRequiredViewAsType(source, R.id.star_specification, "field 'star_specification'", StarIndicator.class);
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.place, "field 'place' and method 'toPlace'");
    target.place = Utils.castView(view, R.id.place, "field 'place'", TextView.class);
    // The clickable view is kept so that unbind can detach its listener.
    view7f0905a9 = view;
    // Butterknife's debouncing listener drops clicks that follow in quick succession, which keeps
    // a double tap from calling toPlace twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlace();
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_bianmin_comment, "field 'gv'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'addPic'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPic();
      }
    });
  }

  @Override
  public void unbind() {
    ConvenienceOrderScoreActivity target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star1 = null;
    target.star_attitude = null;
    target.star_quality = null;
    target.star_specification = null;
    target.edit_remark = null;
    target.place = null;
    target.gv = null;
    target.iv_add = null;

    // Click listeners are removed so these views no longer call into the activity.
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
  }
}
