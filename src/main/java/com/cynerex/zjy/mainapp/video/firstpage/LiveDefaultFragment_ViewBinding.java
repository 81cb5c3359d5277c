/*
 * Binds the fragment's refresh layout and RecyclerView fields to views in a given root view, and
 * clears them again. The constructor looks each id up and fails if a view is missing or of the
 * wrong type; unbind sets the fields to null and throws if called a second time.
 */
package com.cynerex.zjy.mainapp.video.firstpage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class LiveDefaultFragment_ViewBinding implements Unbinder {
  private LiveDefaultFragment target;

  public LiveDefaultFragment_ViewBinding(LiveDefaultFragment target, View source) {
    this.target = target;

    // The description string is used only in the error thrown when the view is missing or has the
    // wrong type.
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_live_default, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_live_defult, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveDefaultFragment target = this.target;
    // The target is cleared first, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrl = null;
    target.rv = null;
  }
}
