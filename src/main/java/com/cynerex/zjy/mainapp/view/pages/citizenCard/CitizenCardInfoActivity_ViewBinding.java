/*
 * Wires CitizenCardInfoActivity's five TextView fields to their layout views by id, and clears
 * them again on unbind. It holds the activity only between construction and unbind.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CitizenCardInfoActivity_ViewBinding implements Unbinder {
  private CitizenCardInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public CitizenCardInfoActivity_ViewBinding(CitizenCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitizenCardInfoActivity_ViewBinding(CitizenCardInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to TextView. The quoted field name labels the
    // error if the view is missing or of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCitizenId = Utils.findRequiredViewAsType(source, R.id.tv_citizen_id, "field 'tvCitizenId'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
  }

  @Override
  public void unbind() {
    CitizenCardInfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvId = null;
    target.tvCitizenId = null;
    target.tvAddress = null;
    target.tv_mobile = null;
  }
}
