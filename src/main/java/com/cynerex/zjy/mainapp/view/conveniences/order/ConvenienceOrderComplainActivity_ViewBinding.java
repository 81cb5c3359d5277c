/*
 * Connects the complaint screen's fields to views in its layout and wires the submit button to
 * toPlace, then undoes both in unbind. Every lookup is required, so a missing id or wrong view
 * type fails during binding rather than later. The button view is kept in its own field because
 * unbind must remove its click listener as well as null the fields.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ConvenienceOrderComplainActivity_ViewBinding implements Unbinder {
  private ConvenienceOrderComplainActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f090131;

  /**
   * Binding against the decor view lets lookups search the whole window content.
   */
  public ConvenienceOrderComplainActivity_ViewBinding(ConvenienceOrderComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConvenienceOrderComplainActivity_ViewBinding(ConvenienceOrderComplainActivity target,
      View source) {
    this.target = target;

    View view;
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_servicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tv_servicename'", TextView.class);
    target.tv_service_person = Utils.findRequiredViewAsType(source, R.id.tv_service_person, "field 'tv_service_person'", TextView.class);
    target.tv_service_contact = Utils.findRequiredViewAsType(source, R.id.tv_service_contact, "field 'tv_service_contact'", TextView.class);
    // The button is fetched as a plain View first because it needs both the field cast and a click
    // listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'toPlace'");
    target.btn_order = Utils.castView(view, R.id.btn_order, "field 'btn_order'", TextView.class);
    view7f090131 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next frame,
    // so a quick double tap calls toPlace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlace();
      }
    });
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_response_time = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'tv_response_time'", TextView.class);
    target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tv_ordertime'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvenienceOrderComplainActivity target = this.target;
    // Calling unbind twice throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_status = null;
    target.tv_username = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_order_sn = null;
    target.tv_servicename = null;
    target.tv_service_person = null;
    target.tv_service_contact = null;
    target.btn_order = null;
    target.edit_remark = null;
    target.tv_time = null;
    target.tv_response_time = null;
    target.tv_ordertime = null;

    // Removing the listener stops a later click from reaching toPlace on an unbound activity.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
