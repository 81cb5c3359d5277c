/*
 * Binds CitizenCardUnbindActivity's six TextView fields by id from the activity's decor view and
 * nulls them again on unbind. It sets no listeners, because the activity attaches the unbind
 * button's click itself in onCreate.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CitizenCardUnbindActivity_ViewBinding implements Unbinder {
  private CitizenCardUnbindActivity target;

  public CitizenCardUnbindActivity_ViewBinding(CitizenCardUnbindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the six ids is missing from the layout, or names a view that is not a TextView, the
   * lookup throws with the quoted field name.
   */
  public CitizenCardUnbindActivity_ViewBinding(CitizenCardUnbindActivity target, View source) {
    this.target = target;

    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvCitizenId = Utils.findRequiredViewAsType(source, R.id.tv_citizen_id, "field 'tvCitizenId'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    CitizenCardUnbindActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrompt = null;
    target.tvUnbind = null;
    target.tvName = null;
    target.tvId = null;
    target.tvCitizenId = null;
    target.tvPhone = null;
  }
}
