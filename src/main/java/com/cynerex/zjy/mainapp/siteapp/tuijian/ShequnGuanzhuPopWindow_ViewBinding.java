/*
 * Wires the popup's rv and bt fields to views found in the inflated source layout, failing if
 * either is missing or of the wrong type; unbind clears both fields. A second unbind throws,
 * because the first one sets target to null.
 */
package com.cynerex.zjy.mainapp.siteapp.tuijian;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ShequnGuanzhuPopWindow_ViewBinding implements Unbinder {
  private ShequnGuanzhuPopWindow target;

  public ShequnGuanzhuPopWindow_ViewBinding(ShequnGuanzhuPopWindow target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_shequn_guanzhu_pop, "field 'rv'", RecyclerView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt_shequn_guanzhu_pop, "field 'bt'", Button.class);
  }

  @Override
  public void unbind() {
    ShequnGuanzhuPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.bt = null;
  }
}
