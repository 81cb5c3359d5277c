/*
 * Connects HomeFragmet's annotated fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id in the given root, failing with
 * an exception if a required view is absent. It then sets debounced click listeners on the two
 * phone views and the two feedback views. unbind may be called once; it clears every field it set
 * and detaches the listeners so the views no longer reach the fragment.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.govnews.NewGovNoticeView;
import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class HomeFragmet_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private HomeFragmet target;

  /**
   * Click views are kept only so unbind can remove their listeners.
   */
  private View callTelImgView;

  private View callTelTextView;

  private View homeJyfkImgView;

  private View homeJyfkTextView;

  public HomeFragmet_ViewBinding(HomeFragmet target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception raised when a required view is missing
    // or of the wrong type.
    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", RefreshRelativeLayout.class);
    target.titleViwe = Utils.findRequiredView(source, R.id.title_content, "field 'titleViwe'");
    target.mLayoutLiveBanner = Utils.findRequiredView(source, R.id.layout_gov_banner, "field 'mLayoutLiveBanner'");
    target.layoutDeclareBanner = Utils.findRequiredView(source, R.id.layout_declare_banner, "field 'layoutDeclareBanner'");
    target.popular_services_gridview = Utils.findRequiredViewAsType(source, R.id.popular_services_gridview, "field 'popular_services_gridview'", GridView.class);
    target.popular_services_gridview_box = Utils.findRequiredView(source, R.id.popular_services_gridview_box, "field 'popular_services_gridview_box'");
    target.home_hotnews = Utils.findRequiredViewAsType(source, R.id.home_hotnews, "field 'home_hotnews'", NewGovNoticeView.class);
    target.category_box = Utils.findRequiredViewAsType(source, R.id.category_box, "field 'category_box'", LinearLayout.class);
    // The image and the text of each pair call the same handler, so tapping either has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.call_tel_img, "method 'callTel'");
    callTelImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_tel_text, "method 'callTel'");
    callTelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jyfk_img, "method 'jyfk'");
    homeJyfkImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jyfk();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jyfk_text, "method 'jyfk'");
    homeJyfkTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jyfk();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmet target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLatyout = null;
    target.titleViwe = null;
    target.mLayoutLiveBanner = null;
    target.layoutDeclareBanner = null;
    target.popular_services_gridview = null;
    target.popular_services_gridview_box = null;
    target.home_hotnews = null;
    target.category_box = null;

    callTelImgView.setOnClickListener(null);
    callTelImgView = null;
    callTelTextView.setOnClickListener(null);
    callTelTextView = null;
    homeJyfkImgView.setOnClickListener(null);
    homeJyfkImgView = null;
    homeJyfkTextView.setOnClickListener(null);
    homeJyfkTextView = null;
  }
}
