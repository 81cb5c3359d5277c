/*
 * Binds the map screen's back-to-location icon, store pager and map view to its fields. Clicks on
 * the icon go to toOrderLocation through a debouncing listener. unbind clears the three fields and
 * the icon's listener, and it may run once only.
 */
package com.cynerex.zjy.mainapp.view.conveniences.map;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cynerex.zjy.R;

public class ConveniencesMapActivity_ViewBinding implements Unbinder {
  private ConveniencesMapActivity target;

  private View backLocationView;

  /**
   * The one-argument form searches the activity's whole window, starting from its decor view.
   */
  public ConveniencesMapActivity_ViewBinding(ConveniencesMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConveniencesMapActivity_ViewBinding(final ConveniencesMapActivity target, View source) {
    this.target = target;

    View view;
    // The text names both the field and the click method, and it appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.image_back_location, "field 'image_back_location' and method 'toOrderLocation'");
    target.image_back_location = Utils.castView(view, R.id.image_back_location, "field 'image_back_location'", ImageView.class);
    backLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrderLocation();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.shop_view_pager, "field 'viewpager'", ViewPager.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.location_map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ConveniencesMapActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back_location = null;
    target.viewpager = null;
    target.mMapView = null;

    backLocationView.setOnClickListener(null);
    backLocationView = null;
  }
}
