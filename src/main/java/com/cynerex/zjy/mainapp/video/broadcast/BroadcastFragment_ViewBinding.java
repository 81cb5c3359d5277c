/*
 * Binds the fragment's view fields. For each @BindView field it looks up the view with that id
 * inside source, casts it to the declared type and assigns it to the fragment. unbind reverses
 * this by setting every one of those fields to null, and it can run only once per binding.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.zgq.imgtablibrary.ImgTabLayout;

public class BroadcastFragment_ViewBinding implements Unbinder {
  private BroadcastFragment target;

  public BroadcastFragment_ViewBinding(BroadcastFragment target, View source) {
    this.target = target;

    // The quoted string names the field so that a failed lookup can report which field could not
    // be bound.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_broad_root, "field 'll_root'", LinearLayout.class);
    target.rl_borad = Utils.findRequiredViewAsType(source, R.id.rl_broad, "field 'rl_borad'", RelativeLayout.class);
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_borad_avar, "field 'sdv_avar'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_borad_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_broad_date, "field 'tv_date'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_broad, "field 'rv'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.broad_tablayout, "field 'tab'", ImgTabLayout.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_nodate, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    BroadcastFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields are, so the binding itself no longer holds
    // the fragment.
    this.target = null;

    // Setting each view field to null drops the fragment's references to the views, so they are no
    // longer reachable through it.
    target.ll_root = null;
    target.rl_borad = null;
    target.sdv_avar = null;
    target.tv_name = null;
    target.tv_date = null;
    target.rv = null;
    target.tab = null;
    target.iv_nodata = null;
  }
}
