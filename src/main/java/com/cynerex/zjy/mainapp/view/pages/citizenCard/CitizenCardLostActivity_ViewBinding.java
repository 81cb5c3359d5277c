/*
 * Binds CitizenCardLostActivity's password field and routes clicks on the report button to
 * tv_report_lost. unbind reverses both.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CitizenCardLostActivity_ViewBinding implements Unbinder {
  private CitizenCardLostActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the report button.
   */
  private View reportLostView;

  public CitizenCardLostActivity_ViewBinding(CitizenCardLostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitizenCardLostActivity_ViewBinding(final CitizenCardLostActivity target, View source) {
    this.target = target;

    View view;
    target.etServicePassword = Utils.findRequiredViewAsType(source, R.id.et_service_password, "field 'etServicePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_report_lost, "method 'tv_report_lost'");
    reportLostView = view;
    // ButterKnife's debouncing listener calls the activity method from doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_report_lost();
      }
    });
  }

  @Override
  public void unbind() {
    CitizenCardLostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServicePassword = null;

    // Removing the listener also drops its captured reference to the activity.
    reportLostView.setOnClickListener(null);
    reportLostView = null;
  }
}
