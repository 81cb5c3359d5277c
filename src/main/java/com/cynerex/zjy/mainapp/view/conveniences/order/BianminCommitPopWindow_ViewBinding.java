/*
 * Connects BianminCommitPopWindow's fields and click handlers to its inflated layout. The
 * constructor finds each required view by id in source and casts it into the matching popup field.
 * For clickable views it installs a DebouncingOnClickListener that forwards to the popup's handler
 * method. Every clickable view is also kept in a view field, so that unbind can detach its
 * listener along with clearing the popup's fields.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminCommitPopWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target also marks the bindings as already cleared.
   */
  private BianminCommitPopWindow target;

  /**
   * These view fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View view2131296621;

  private View view2131296622;

  private View view2131298883;

  private View view2131297045;

  private View view2131296620;

  private View view2131296564;

  public BianminCommitPopWindow_ViewBinding(final BianminCommitPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.service_name = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'service_name'", TextView.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'edit_address'", TextView.class);
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", TextView.class);
    target.edit_phonenum = Utils.findRequiredViewAsType(source, R.id.edit_phonenum, "field 'edit_phonenum'", TextView.class);
    // choose_time is both a field and a click target, so the found view is cast into the field and
    // also gets the listener.
    view = Utils.findRequiredView(source, R.id.choose_time, "field 'choose_time' and method 'topvTime'");
    target.choose_time = Utils.castView(view, R.id.choose_time, "field 'choose_time'", TextView.class);
    view2131296621 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the popup's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topvTime(p0);
      }
    });
    target.edit_remark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'edit_remark'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'toProtocol'");
    target.tv_protocol = Utils.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    view2131298883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'addImage'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_pop_bianmin_comment, "field 'gv'", GridView.class);
    // choose_address_btn has no field in the popup and is looked up only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.choose_address_btn, "method 'choose_address_btn'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_address_btn();
      }
    });
    // choose_time_btn and choose_time both forward to topvTime, so either one opens the time
    // picker.
    view = Utils.findRequiredView(source, R.id.choose_time_btn, "method 'topvTime'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topvTime(p0);
      }
    });
    // The order button only forwards the click, and placeOrder does its own checks and upload
    // guarding.
    view = Utils.findRequiredView(source, R.id.btn_placeorder, "method 'placeOrder'");
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrder();
      }
    });
  }

  @Override
  public void unbind() {
    BianminCommitPopWindow target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The popup's fields are cleared so the popup no longer holds on to the layout's views.
    target.service_name = null;
    target.edit_address = null;
    target.edit_username = null;
    target.edit_phonenum = null;
    target.choose_time = null;
    target.edit_remark = null;
    target.checkbox = null;
    target.tv_protocol = null;
    target.iv_add = null;
    target.gv = null;

    // Each listener is removed before its view field is cleared, so the views stop holding
    // listeners that reach the popup.
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131298883.setOnClickListener(null);
    view2131298883 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
  }
}
