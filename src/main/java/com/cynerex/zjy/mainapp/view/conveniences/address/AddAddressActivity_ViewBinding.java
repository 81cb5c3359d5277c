/*
 * Binds AddAddressActivity's header spacer, form fields and switch from the source view. It wires
 * the save row to address_save and the region row to addressRregionShow, and keeps those two
 * clickable views so unbind can detach their listeners. A missing view or a wrong type fails at
 * bind time.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.suke.widget.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Save view, kept only so unbind can remove its listener.
   */
  private View view7f090073;

  /**
   * Region row, kept for the same reason.
   */
  private View view7f090071;

  /**
   * Binds against the activity's decor view, so every id is searched in the whole window.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.address_name_edittext = Utils.findRequiredViewAsType(source, R.id.address_name_edittext, "field 'address_name_edittext'", EditText.class);
    target.address_phone_edittext = Utils.findRequiredViewAsType(source, R.id.address_phone_edittext, "field 'address_phone_edittext'", EditText.class);
    target.address_region_tv = Utils.findRequiredViewAsType(source, R.id.address_region_tv, "field 'address_region_tv'", TextView.class);
    target.address_detail_edittext = Utils.findRequiredViewAsType(source, R.id.address_detail_edittext, "field 'address_detail_edittext'", EditText.class);
    target.address_slip_button = Utils.findRequiredViewAsType(source, R.id.address_slip_button, "field 'address_slip_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.address_save_tv, "method 'address_save'");
    view7f090073 = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so one
    // quick double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address_save();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_region_layout, "method 'addressRregionShow'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressRregionShow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.address_name_edittext = null;
    target.address_phone_edittext = null;
    target.address_region_tv = null;
    target.address_detail_edittext = null;
    target.address_slip_button = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
