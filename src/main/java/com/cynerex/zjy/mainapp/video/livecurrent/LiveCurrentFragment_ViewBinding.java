/*
 * Connects LiveCurrentFragment's view fields to the views in its inflated layout. The constructor
 * looks up each view by id and assigns it to the matching field, and unbind() sets those fields
 * back to null and ends the binding.
 */
package com.cynerex.zjy.mainapp.video.livecurrent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class LiveCurrentFragment_ViewBinding implements Unbinder {
  private LiveCurrentFragment target;

  public LiveCurrentFragment_ViewBinding(LiveCurrentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error message.
    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_live, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv_lived = Utils.findRequiredViewAsType(source, R.id.rv_live_current_lived, "field 'rv_lived'", RecyclerView.class);
    target.rv_living = Utils.findRequiredViewAsType(source, R.id.rl_living_banner, "field 'rv_living'", RelativeLayout.class);
    target.rv_soon = Utils.findRequiredViewAsType(source, R.id.rv_live_current_soon, "field 'rv_soon'", RecyclerView.class);
    target.ll_soon = Utils.findRequiredViewAsType(source, R.id.ll_live_current_soon, "field 'll_soon'", LinearLayout.class);
    target.ll_slide = Utils.findRequiredViewAsType(source, R.id.ll_live_current_slide, "field 'll_slide'", LinearLayout.class);
    target.ll_lived = Utils.findRequiredViewAsType(source, R.id.ll_live_lived, "field 'll_lived'", LinearLayout.class);
    // mLayoutLiveBanner is declared as a plain View, so it is found without a type check.
    target.mLayoutLiveBanner = Utils.findRequiredView(source, R.id.layout_gov_banner, "field 'mLayoutLiveBanner'");
  }

  @Override
  public void unbind() {
    LiveCurrentFragment target = this.target;
    // A second unbind() throws because target was already cleared. target is cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrl = null;
    target.rv_lived = null;
    target.rv_living = null;
    target.rv_soon = null;
    target.ll_soon = null;
    target.ll_slide = null;
    target.ll_lived = null;
    target.mLayoutLiveBanner = null;
  }
}
