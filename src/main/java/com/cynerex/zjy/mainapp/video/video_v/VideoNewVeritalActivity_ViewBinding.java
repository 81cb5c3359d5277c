/*
 * Binds the RecyclerView field of VideoNewVeritalActivity to the view with id rv, and clears it
 * again on unbind.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class VideoNewVeritalActivity_ViewBinding implements Unbinder {
  private VideoNewVeritalActivity target;

  public VideoNewVeritalActivity_ViewBinding(VideoNewVeritalActivity target) {
    // When no source view is given, the window's decor view is used, so the lookup covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoNewVeritalActivity_ViewBinding(VideoNewVeritalActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoNewVeritalActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
