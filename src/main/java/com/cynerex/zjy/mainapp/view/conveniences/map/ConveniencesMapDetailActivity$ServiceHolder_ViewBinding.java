/*
 * Binds the five views of one store-service row to a ServiceHolder and clears them again. The
 * constructor finds each view by id in the row's view and casts it to its field's type; unbind
 * drops the holder and nulls those fields.
 */
package com.cynerex.zjy.mainapp.view.conveniences.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ConveniencesMapDetailActivity$ServiceHolder_ViewBinding implements Unbinder {
  private ConveniencesMapDetailActivity.ServiceHolder target;

  public ConveniencesMapDetailActivity$ServiceHolder_ViewBinding(
      ConveniencesMapDetailActivity.ServiceHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.imgService = Utils.findRequiredViewAsType(source, R.id.img_service, "field 'imgService'", SimpleDraweeView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The order button's id is tv_order_2, not tv_order.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_2, "field 'tvOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    ConveniencesMapDetailActivity.ServiceHolder target = this.target;
    // unbind works once: it clears the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgService = null;
    target.tvServiceName = null;
    target.tvService = null;
    target.tvPrice = null;
    target.tvOrder = null;
  }
}
