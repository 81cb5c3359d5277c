/*
 * Connects the views of BianminCategoryDetailActivity's layout to its fields through ButterKnife
 * and sends clicks on both filter rows to its click method. The constructor looks up each view by
 * id and fails if one is missing, and unbind undoes all of it.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class BianminCategoryDetailActivity_ViewBinding implements Unbinder {
  private BianminCategoryDetailActivity target;

  private View viewType1;

  private View viewType2;

  public BianminCategoryDetailActivity_ViewBinding(BianminCategoryDetailActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BianminCategoryDetailActivity_ViewBinding(final BianminCategoryDetailActivity target,
      View source) {
    this.target = target;

    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bianmin_category_detail, "field 'rv'", RecyclerView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_new_bianmin_category_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_new_bianmin_category_type2, "field 'tv_type2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_bianmin_category, "field 'tv_title'", TextView.class);
    target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh, "field 'mRefreshLatyout'", RefreshRelativeLayout.class);
    // Each filter row is kept in a field so unbind can remove its listener; the debouncing
    // listener passes the clicked view through, letting click tell the two rows apart by id.
    viewType1 = Utils.findRequiredView(source, R.id.rl_new_bianmin_category_type1, "method 'click'");
    viewType1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    viewType2 = Utils.findRequiredView(source, R.id.rl_new_bianmin_category_type2, "method 'click'");
    viewType2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BianminCategoryDetailActivity target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.rv = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_title = null;
    target.mRefreshLatyout = null;

    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
  }
}
