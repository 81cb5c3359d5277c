/*
 * Binds the RecyclerView of a ZjyPersonCodeCjActivity by id and type, and sets the field back to
 * null on unbind.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ZjyPersonCodeCjActivity_ViewBinding implements Unbinder {
  private ZjyPersonCodeCjActivity target;

  @UiThread
  public ZjyPersonCodeCjActivity_ViewBinding(ZjyPersonCodeCjActivity target) {
    // The lookup starts at the decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjyPersonCodeCjActivity_ViewBinding(ZjyPersonCodeCjActivity target, View source) {
    this.target = target;

    // This throws if the layout has no view with this id or the view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_zjy_code_person_cj, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZjyPersonCodeCjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
