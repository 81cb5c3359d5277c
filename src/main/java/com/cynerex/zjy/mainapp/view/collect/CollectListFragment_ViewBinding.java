package com.cynerex.zjy.mainapp.view.collect;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * Wires the fragment's refresh layout and list fields to views found by id under the given source
 * view, and clears them on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
public class CollectListFragment_ViewBinding implements Unbinder {
  private CollectListFragment target;

  @UiThread
  public CollectListFragment_ViewBinding(CollectListFragment target, View source) {
    this.target = target;

    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_collect_list, "field 'rrl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_collect_list, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectListFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rrl = null;
    target.rv = null;
  }
}
