/*
 * Binds the ListView of an AddCardActivity and clears it in unbind, which throws if called twice.
 * The one-argument constructor uses the window's decor view as the lookup root.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // The decor view covers the whole window, so any view in the activity layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_add_card, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
