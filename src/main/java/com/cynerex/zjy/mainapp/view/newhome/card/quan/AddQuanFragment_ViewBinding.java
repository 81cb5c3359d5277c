package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * Binds the coupon list of AddQuanFragment. The lookup throws if the id is missing or the view has
 * another type.
 */
public class AddQuanFragment_ViewBinding implements Unbinder {
  private AddQuanFragment target;

  public AddQuanFragment_ViewBinding(AddQuanFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_quan, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddQuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
