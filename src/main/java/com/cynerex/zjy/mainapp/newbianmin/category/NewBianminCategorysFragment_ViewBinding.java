/*
 * Connects the fragment's annotated fields and click handlers to views in its inflated layout, and
 * undoes that again. The constructor looks up each required view by id, fills four fields and
 * attaches click listeners to the search and back buttons that call toSearch and finish. unbind
 * nulls the fields, removes both listeners and refuses a second call.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyCustomListView;
import com.cynerex.zjy.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class NewBianminCategorysFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NewBianminCategorysFragment target;

  /**
   * Keeps the search button so unbind can remove its listener.
   */
  private View view7f0905e9;

  /**
   * Keeps the back button so unbind can remove its listener.
   */
  private View view7f090319;

  public NewBianminCategorysFragment_ViewBinding(final NewBianminCategorysFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and its message names the field.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.vtablayout = Utils.findRequiredViewAsType(source, R.id.vtab, "field 'vtablayout'", VerticalTabLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyCustomListView.class);
    target.sdv_top = Utils.findRequiredViewAsType(source, R.id.sdv_bianmin_category_top, "field 'sdv_top'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'toSearch'");
    view7f0905e9 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finish'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    NewBianminCategorysFragment target = this.target;
    // A repeated unbind fails loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.vtablayout = null;
    target.listView = null;
    target.sdv_top = null;

    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
