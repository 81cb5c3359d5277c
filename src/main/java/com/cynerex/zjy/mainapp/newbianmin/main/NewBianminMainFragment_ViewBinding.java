/*
 * Wires a NewBianminMainFragment to its views. The constructor finds thirteen views by id under
 * source and stores them on the target's fields. It also gives five more views debounced click
 * listeners, and each listener forwards to target.click. unbind undoes this by clearing the fields
 * and detaching the five listeners. A second call to unbind throws, because target is already
 * null.
 */
package com.cynerex.zjy.mainapp.newbianmin.main;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;
import com.zgq.imgtablibrary.ImgTabLayout;

public class NewBianminMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NewBianminMainFragment target;

  /**
   * Holds the iv_back view only so unbind can detach its listener; the four fields below do the
   * same for query_btn and the three type rows.
   */
  private View view239c;

  private View view262e;

  private View view21b3;

  private View view21b6;

  private View view21b5;

  public NewBianminMainFragment_ViewBinding(NewBianminMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted string names the
    // field in the error, so a layout lacking any of these ids fails at bind time rather than
    // later with a null field.
    target.layoutDeclareBanner = Utils.findRequiredView(source, R.id.layout_declare_banner, "field 'layoutDeclareBanner'");
    // findRequiredViewAsType also casts to the given class, so a view of another type under this
    // id fails here too.
    target.popular_services_gridview = Utils.findRequiredViewAsType(source, R.id.popular_services_gridview, "field 'popular_services_gridview'", GridView.class);
    target.popular_services_gridview_box = Utils.findRequiredView(source, R.id.popular_services_gridview_box, "field 'popular_services_gridview_box'");
    target.tab = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tab'", ImgTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_new_bainmin, "field 'vp'", ViewPager.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_new_bianmin_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_new_bianmin_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_new_bianmin_type3, "field 'tv_type3'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_newbianmin_main, "field 'rv'", RecyclerView.class);
    target.rv_quan = Utils.findRequiredViewAsType(source, R.id.rv_bianmin_home_quan, "field 'rv_quan'", RecyclerView.class);
    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", RefreshRelativeLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_main_location, "field 'tv_location'", TextView.class);
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    // One local variable is reused for each clickable id, so it is copied into its field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view239c = view;
    // DebouncingOnClickListener ignores a tap that comes before the previous debounced click has
    // been reset, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five handlers pass the tapped view to the same click method on the fragment.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'click'");
    view262e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_bianmin_type1, "method 'click'");
    view21b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_bianmin_type2, "method 'click'");
    view21b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_bianmin_type3, "method 'click'");
    view21b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewBianminMainFragment target = this.target;
    // A second unbind throws here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything is cleared, so this instance counts as unbound even if a
    // later line throws.
    this.target = null;

    target.layoutDeclareBanner = null;
    target.popular_services_gridview = null;
    target.popular_services_gridview_box = null;
    target.tab = null;
    target.vp = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.rv = null;
    target.rv_quan = null;
    target.mRefreshLatyout = null;
    target.tv_location = null;
    target.view_top = null;

    // Detaching each listener drops the anonymous class that holds the fragment before the stored
    // view reference is released.
    view239c.setOnClickListener(null);
    view239c = null;
    view262e.setOnClickListener(null);
    view262e = null;
    view21b3.setOnClickListener(null);
    view21b3 = null;
    view21b6.setOnClickListener(null);
    view21b6 = null;
    view21b5.setOnClickListener(null);
    view21b5 = null;
  }
}
