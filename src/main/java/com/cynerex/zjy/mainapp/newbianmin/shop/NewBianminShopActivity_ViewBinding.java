/*
 * Butter Knife view binding for NewBianminShopActivity. The constructor looks up each bound view
 * in the source view and assigns it to the matching activity field. For the five filter labels and
 * the search button it installs click listeners that forward to click and toSearch. unbind
 * reverses this by nulling the activity fields and removing the listeners, and it may run only
 * once.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class NewBianminShopActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private NewBianminShopActivity target;

  /**
   * Views that received listeners are kept so unbind can detach them. query_btn has no activity
   * field, so queryBtnView is its only reference here.
   */
  private View tvSelect1View;

  private View tvSelect2View;

  private View tvSelect3View;

  private View tvSelect4View;

  private View tvSelect5View;

  private View queryBtnView;

  /**
   * Binds against the window's decor view, so every id must be present in the activity's inflated
   * layout.
   */
  @UiThread
  public NewBianminShopActivity_ViewBinding(NewBianminShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBianminShopActivity_ViewBinding(final NewBianminShopActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an IllegalStateException naming the field when an id is
    // missing or the view has the wrong type, so a layout mismatch fails at bind time rather than
    // later.
    target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
    target.sdv_avar = Utils.findRequiredViewAsType(source, R.id.sdv_avar, "field 'sdv_avar'", SimpleDraweeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.bt_guanzhu = Utils.findRequiredViewAsType(source, R.id.bt_guanzhu, "field 'bt_guanzhu'", TextView.class);
    target.rv_sale = Utils.findRequiredViewAsType(source, R.id.rv_sale, "field 'rv_sale'", RecyclerView.class);
    target.ll_taocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'll_taocan'", LinearLayout.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tab'", TabLayout.class);
    target.ll_comment_select = Utils.findRequiredViewAsType(source, R.id.ll_bianmin_comment_select, "field 'll_comment_select'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Each filter label is looked up once, stored in its field and given a listener that passes
    // the tapped view, so click can switch on its id. DebouncingOnClickListener ignores a tap that
    // arrives before the main thread has finished handling the previous one.
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tv_select1' and method 'click'");
    target.tv_select1 = Utils.castView(view, R.id.tv_select1, "field 'tv_select1'", TextView.class);
    tvSelect1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tv_select2' and method 'click'");
    target.tv_select2 = Utils.castView(view, R.id.tv_select2, "field 'tv_select2'", TextView.class);
    tvSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select3, "field 'tv_select3' and method 'click'");
    target.tv_select3 = Utils.castView(view, R.id.tv_select3, "field 'tv_select3'", TextView.class);
    tvSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select4, "field 'tv_select4' and method 'click'");
    target.tv_select4 = Utils.castView(view, R.id.tv_select4, "field 'tv_select4'", TextView.class);
    tvSelect4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select5, "field 'tv_select5' and method 'click'");
    target.tv_select5 = Utils.castView(view, R.id.tv_select5, "field 'tv_select5'", TextView.class);
    tvSelect5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_bianmin_shop_share, "field 'iv_share'", ImageView.class);
    // query_btn is bound only for its click, so the description string names the method instead of
    // a field.
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'toSearch'");
    queryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
  }

  /**
   * Throws if called a second time. It nulls every field so the activity no longer holds its
   * views, then removes each listener so the views no longer reference the activity.
   */
  @Override
  public void unbind() {
    NewBianminShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.sdv_avar = null;
    target.tv_name = null;
    target.tv_address = null;
    target.bt_guanzhu = null;
    target.rv_sale = null;
    target.ll_taocan = null;
    target.tv_auth = null;
    target.tab = null;
    target.ll_comment_select = null;
    target.rv = null;
    target.tv_select1 = null;
    target.tv_select2 = null;
    target.tv_select3 = null;
    target.tv_select4 = null;
    target.tv_select5 = null;
    target.iv_share = null;

    tvSelect1View.setOnClickListener(null);
    tvSelect1View = null;
    tvSelect2View.setOnClickListener(null);
    tvSelect2View = null;
    tvSelect3View.setOnClickListener(null);
    tvSelect3View = null;
    tvSelect4View.setOnClickListener(null);
    tvSelect4View = null;
    tvSelect5View.setOnClickListener(null);
    tvSelect5View = null;
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
  }
}
