/*
 * Butter Knife binding that looks up the service ListView in the fragment's root view and later
 * clears it again.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cynerex.zjy.R;

/**
 * Binds the service list from the fragment's view.
 */
public class ConveniencesFragment_ViewBinding implements Unbinder {
  private ConveniencesFragment target;

  @UiThread
  public ConveniencesFragment_ViewBinding(ConveniencesFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_conveniences_service, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    ConveniencesFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
