/*
 * Binds the six detail views of ConveniencesMapDetailActivity by id and releases them. The
 * constructor looks up each view in a root view and assigns it to the matching field. unbind runs
 * once and nulls those fields, and only then are they unset.
 */
package com.cynerex.zjy.mainapp.view.conveniences.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;

public class ConveniencesMapDetailActivity_ViewBinding implements Unbinder {
  private ConveniencesMapDetailActivity target;

  public ConveniencesMapDetailActivity_ViewBinding(ConveniencesMapDetailActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ConveniencesMapDetailActivity_ViewBinding(ConveniencesMapDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once and names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tvStars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tvStars'", RatingStarView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConveniencesMapDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.tv_num = null;
    target.tvStars = null;
    target.tvAddress = null;
    target.rvServices = null;
  }
}
