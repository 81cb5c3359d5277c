/*
 * Connects `NewHomeFragmet` to its inflated layout. The constructor looks up each required id,
 * stores the view into the matching fragment field, and routes four click areas to the wallet,
 * scan, score and card handlers. `unbind` reverses all of this and may be called only once. Every
 * listed id must exist in the source view, otherwise the constructor throws before the fragment
 * can use any field.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtlibrary.widget.govnews.NewGovNoticeView;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class NewHomeFragmet_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by `unbind`; null means the bindings are already gone.
     */
    private NewHomeFragmet target;

    /**
     * Kept only so `unbind` can detach the click listeners installed on these views.
     */
    private View walletView;
    private View erweimaView;
    private View scoreView;
    private View cardView;

    public NewHomeFragmet_ViewBinding(final NewHomeFragmet target, View source) {
        this.target = target;

        // Reused for each click area in turn before being stored in its own field.
        View view;
        // `findRequiredView` throws `IllegalStateException` when the id is absent; the quoted text
        // only names the field in that message.
        target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
        target.layoutDeclareBanner = Utils.findRequiredView(source, R.id.layout_declare_banner, "field 'layoutDeclareBanner'");
        // The `AsType` variant also casts the view, throwing an exception when the view has a
        // different type.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl_new_home, "field 'srl'", MyRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_AppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rl_tab_container = Utils.findRequiredViewAsType(source, R.id.rl_tab_container, "field 'rl_tab_container'", RelativeLayout.class);
        target.rl_banner2 = Utils.findRequiredViewAsType(source, R.id.rl_newhome_banner2, "field 'rl_banner2'", RelativeLayout.class);
        target.banner2 = Utils.findRequiredViewAsType(source, R.id.newhome_banner2, "field 'banner2'", BannerViewPager.class);
        target.banner_indicator2 = Utils.findRequiredViewAsType(source, R.id.newhome_banner_indicator2, "field 'banner_indicator2'", BounceIndicator.class);
        target.iv_top_pic = Utils.findRequiredViewAsType(source, R.id.sdv_home_top, "field 'iv_top_pic'", ImageView.class);
        target.popular_services_gridview = Utils.findRequiredViewAsType(source, R.id.popular_services_gridview, "field 'popular_services_gridview'", RecyclerView.class);
        target.popular_services_gridview_box = Utils.findRequiredView(source, R.id.popular_services_gridview_box, "field 'popular_services_gridview_box'");
        target.home_hotnews = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'home_hotnews'", NewGovNoticeView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.newhome_tablayout, "field 'tablayout'", TabLayout.class);
        target.ll_zw = Utils.findRequiredViewAsType(source, R.id.ll_home_zw, "field 'll_zw'", RelativeLayout.class);
        target.sdv_zw = Utils.findRequiredViewAsType(source, R.id.sdv_home_zw, "field 'sdv_zw'", SimpleDraweeView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_new_home_add, "field 'iv_add'", ImageView.class);
        target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_new_home, "field 'rv_category'", RecyclerView.class);
        target.titleViwe = Utils.findRequiredView(source, R.id.title_content, "field 'titleViwe'");
        view = Utils.findRequiredView(source, R.id.ll_newhome_wallet, "method 'toMyWallet'");
        walletView = view;
        // `DebouncingOnClickListener` ignores further clicks until a re-enable posted to the main
        // thread has run, so a quick double tap calls `toMyWallet` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMyWallet();
            }
        });
        // Same pattern for the scan entry; the permission check stays in `toZx`.
        view = Utils.findRequiredView(source, R.id.ll_newhome_erweima, "method 'toZx'");
        erweimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toZx();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newhome_score, "method 'toScoreActivity'");
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toScoreActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newhome_card, "method 'toCardActivity'");
        cardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCardActivity();
            }
        });
    }

    @Override
    public void unbind() {
        NewHomeFragmet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_top = null;
        target.layoutDeclareBanner = null;
        target.srl = null;
        target.appBarLayout = null;
        target.rl_tab_container = null;
        target.rl_banner2 = null;
        target.banner2 = null;
        target.banner_indicator2 = null;
        target.iv_top_pic = null;
        target.popular_services_gridview = null;
        target.popular_services_gridview_box = null;
        target.home_hotnews = null;
        target.tablayout = null;
        target.ll_zw = null;
        target.sdv_zw = null;
        target.iv_add = null;
        target.rv_category = null;
        target.titleViwe = null;

        // Each listener is removed before its view reference is dropped, so a later click on a
        // still-attached view no longer reaches the fragment.
        walletView.setOnClickListener(null);
        walletView = null;
        erweimaView.setOnClickListener(null);
        erweimaView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        cardView.setOnClickListener(null);
        cardView = null;
    }
}
