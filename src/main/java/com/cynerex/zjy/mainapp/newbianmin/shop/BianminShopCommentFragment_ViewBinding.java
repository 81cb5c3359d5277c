/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends clicks on the
 * five filter tabs to the fragment's click method; unbind reverses this. Each required lookup
 * fails with an error naming the field when the id is absent or the view has the wrong type. The
 * five tab views are also stored here, so unbind can remove their click listeners after the
 * fragment's own references are set to null.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminShopCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding. unbind sets it to null, which marks the bindings as cleared.
   */
  private BianminShopCommentFragment target;

  private View viewSelect1;

  private View viewSelect2;

  private View viewSelect3;

  private View viewSelect4;

  private View viewSelect5;

  public BianminShopCommentFragment_ViewBinding(final BianminShopCommentFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_comment_select, "field 'll'", LinearLayout.class);
    // The view is fetched once and then used twice: cast into the field and given the click
    // listener, so both always refer to the same tab.
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tv_select1' and method 'click'");
    target.tv_select1 = Utils.castView(view, R.id.tv_select1, "field 'tv_select1'", TextView.class);
    viewSelect1 = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // released, which limits one rapid double tap to a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tv_select2' and method 'click'");
    target.tv_select2 = Utils.castView(view, R.id.tv_select2, "field 'tv_select2'", TextView.class);
    viewSelect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select3, "field 'tv_select3' and method 'click'");
    target.tv_select3 = Utils.castView(view, R.id.tv_select3, "field 'tv_select3'", TextView.class);
    viewSelect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select4, "field 'tv_select4' and method 'click'");
    target.tv_select4 = Utils.castView(view, R.id.tv_select4, "field 'tv_select4'", TextView.class);
    viewSelect4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select5, "field 'tv_select5' and method 'click'");
    target.tv_select5 = Utils.castView(view, R.id.tv_select5, "field 'tv_select5'", TextView.class);
    viewSelect5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BianminShopCommentFragment target = this.target;
    // A second unbind call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views of a layout that has been
    // destroyed.
    target.rv = null;
    target.ll = null;
    target.tv_select1 = null;
    target.tv_select2 = null;
    target.tv_select3 = null;
    target.tv_select4 = null;
    target.tv_select5 = null;

    // Removing each listener stops the tab view from keeping the fragment reachable through the
    // listener's captured target.
    viewSelect1.setOnClickListener(null);
    viewSelect1 = null;
    viewSelect2.setOnClickListener(null);
    viewSelect2 = null;
    viewSelect3.setOnClickListener(null);
    viewSelect3 = null;
    viewSelect4.setOnClickListener(null);
    viewSelect4 = null;
    viewSelect5.setOnClickListener(null);
    viewSelect5 = null;
  }
}
