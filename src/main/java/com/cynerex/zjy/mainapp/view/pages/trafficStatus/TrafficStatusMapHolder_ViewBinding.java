/*
 * Binds the five row views of TrafficStatusMapHolder by id under the row's root view and nulls
 * them on unbind. Each lookup fails if an id is missing from the row layout or the view has
 * another type, so the layout and the holder's fields must match. unbind works once, and a second
 * call throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class TrafficStatusMapHolder_ViewBinding implements Unbinder {
  private TrafficStatusMapHolder target;

  public TrafficStatusMapHolder_ViewBinding(TrafficStatusMapHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Must be a SimpleDraweeView, since the holder loads the source image URL into it.
    target.imgSource = Utils.findRequiredViewAsType(source, R.id.img_source, "field 'imgSource'", SimpleDraweeView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
  }

  @Override
  public void unbind() {
    TrafficStatusMapHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgSource = null;
    target.tvSource = null;
  }
}
