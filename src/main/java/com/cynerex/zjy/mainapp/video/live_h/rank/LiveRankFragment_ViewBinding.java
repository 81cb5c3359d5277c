/*
 * Wires the fragment's radio group and two lists from its root view, failing if a required view is
 * missing or of the wrong type, and clears those fields on unbind.
 */
package com.cynerex.zjy.mainapp.video.live_h.rank;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class LiveRankFragment_ViewBinding implements Unbinder {
  private LiveRankFragment target;

  @UiThread
  public LiveRankFragment_ViewBinding(LiveRankFragment target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'rg'", RadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_rank1, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_rank2, "field 'rv2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveRankFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rv = null;
    target.rv2 = null;
  }
}
