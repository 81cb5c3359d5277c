/*
 * Wires the views of a news detail layout into fields of NewsDetialActivity and sends taps on ten
 * of them to the activity's single click method. The two-argument constructor looks up every view
 * by id under a root view and writes it straight into the activity's fields. It keeps the ten
 * clickable views in its own fields so that unbind can later detach their listeners and clear
 * every reference. The expected order is one constructor call, then at most one unbind, because a
 * second unbind throws.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

/**
 * Holds the activity between binding and unbinding; a null target marks the bindings as already
 * released.
 */
public class NewsDetialActivity_ViewBinding implements Unbinder {
    private NewsDetialActivity target;

    // Views with click listeners, kept so unbind() can detach them
    private View view7f09046d;
    private View view7f09036d;
    private View view7f09036a;
    private View view7f090374;
    private View view7f090366;
    private View view7f0909eb;
    private View view7f090372;
    private View view7f09036e;
    private View view7f090367;
    private View view7f090368;

    /**
     * Uses the window's decor view as the search root, so every id below must be somewhere in the
     * activity's current content view. Call this only after the layout has been set, or the
     * required lookups fail.
     */
    public NewsDetialActivity_ViewBinding(NewsDetialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup runs against source, in the order written; the first missing or wrongly typed
     * view throws, leaving the fields after it unset and no listeners attached past that point.
     */
    public NewsDetialActivity_ViewBinding(final NewsDetialActivity target, View source) {
        this.target = target;
        View view;
        // In ButterKnife, findRequiredView throws IllegalStateException naming the quoted field
        // when the id is absent under source, so a layout change that drops this view fails here
        // rather than as a later null pointer.
        target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
        // The typed lookup also checks the view's class and reports a mismatch with the same
        // description string, for example if tv_news_detail_title became an ImageView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'tv_title'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_des, "field 'tv_des'", TextView.class);
        target.ri = Utils.findRequiredViewAsType(source, R.id.ri_news_detail, "field 'ri'", SimpleDraweeView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wb_news_detail, "field 'webView'", WebView.class);
        target.rv_relate = Utils.findRequiredViewAsType(source, R.id.rv_news_body_relate, "field 'rv_relate'", RecyclerView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv_news_detail, "field 'sv'", NestedScrollView.class);
        target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_news_body_like, "field 'iv_follow'", ImageView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_news_body_comment_data, "field 'll_comment'", LinearLayout.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_news_body_comment, "field 'rv_comment'", RecyclerView.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_loading, "field 'iv_loading'", SimpleDraweeView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_newsdetail_status, "field 'tv_status'", TextView.class);
        target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_news_body_like_num, "field 'tv_like_num'", TextView.class);
        target.tv_au = Utils.findRequiredViewAsType(source, R.id.tv_news_body_au, "field 'tv_au'", TextView.class);
        // This view serves as both a field and a click source, so it is found once as a plain View
        // and then cast. The description string names both uses, so an error message points at the
        // field and at click.
        view = Utils.findRequiredView(source, R.id.ll_news_body_like, "field 'll_like' and method 'click'");
        target.ll_like = Utils.castView(view, R.id.ll_news_body_like, "field 'll_like'", LinearLayout.class);
        // Kept so unbind can remove the listener; the activity field alone is not used for that.
        view7f09046d = view;
        // DebouncingOnClickListener drops taps that come too close together, so a double tap on
        // like runs click only once. Every listener here passes the tapped view, which is the only
        // thing that tells the ten sources apart inside click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Same pattern as the like row: one lookup feeds both the iv_zan field and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_news_comment_zan, "field 'iv_zan' and method 'click'");
        target.iv_zan = Utils.castView(view, R.id.iv_news_comment_zan, "field 'iv_zan'", ImageView.class);
        view7f09036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_back_channel = Utils.findRequiredViewAsType(source, R.id.tv_news_body_enterchannel, "field 'tv_back_channel'", TextView.class);
        target.tv_news_date = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tv_news_date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_news_comment_collect, "field 'iv_collect' and method 'click'");
        target.iv_collect = Utils.castView(view, R.id.iv_news_comment_collect, "field 'iv_collect'", ImageView.class);
        view7f09036a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_news_from_address, "field 'tv_address'", TextView.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_content, "field 'rl_content'", RelativeLayout.class);
        // Looked up by the app's own view class, so the layout must declare NewsBoradView at this
        // id for the type check to pass.
        target.rl_borad = Utils.findRequiredViewAsType(source, R.id.layout_news_broad, "field 'rl_borad'", NewsBoradView.class);
        target.ll_title_content = Utils.findRequiredViewAsType(source, R.id.ll_news_detail_title, "field 'll_title_content'", LinearLayout.class);
        target.sdv_borad = Utils.findRequiredViewAsType(source, R.id.sdv_news_detail_video, "field 'sdv_borad'", SimpleDraweeView.class);
        target.iv_broad_play = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_borad_play, "field 'iv_broad_play'", ImageView.class);
        target.iv_broad_close = Utils.findRequiredViewAsType(source, R.id.iv_news_detail_borad_close, "field 'iv_broad_close'", ImageView.class);
        target.tv_broad_title = Utils.findRequiredViewAsType(source, R.id.tv_news_borad_title, "field 'tv_broad_title'", TextView.class);
        target.iv_h5 = Utils.findRequiredViewAsType(source, R.id.iv_news_detial_h5, "field 'iv_h5'", ImageView.class);
        target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_banner, "field 'rl_banner'", RelativeLayout.class);
        // This view and the six after it have no activity field. They exist only as click sources,
        // so the view kept here is the only reference to each one.
        view = Utils.findRequiredView(source, R.id.iv_news_detail_share, "method 'click'");
        view7f090374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_body_share_more, "method 'click'");
        view7f090366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_news_comment, "method 'click'");
        view7f0909eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_detail_comment, "method 'click'");
        view7f090372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_detail_back, "method 'click'");
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Two neighbouring share targets bound one after the other. Both go to the same click
        // method as every other source.
        view = Utils.findRequiredView(source, R.id.iv_news_body_share_wc, "method 'click'");
        view7f090367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_news_body_share_wcppq, "method 'click'");
        view7f090368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Reverses the constructor. The target reference is cleared first, then every activity field
     * is nulled, then each listener is removed. After this the activity no longer holds the bound
     * views and the views no longer call back into it.
     */
    @Override
    public void unbind() {
        NewsDetialActivity target = this.target;
        // Guards against a second call. The check relies on the target field having been nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so a failure partway through still counts as unbound.
        this.target = null;

        // Every field the constructor assigned is reset here. A view added to the constructor
        // needs a matching line in this list, or the activity keeps holding it.
        target.view_top = null;
        target.tv_title = null;
        target.tv_des = null;
        target.ri = null;
        target.webView = null;
        target.rv_relate = null;
        target.sv = null;
        target.iv_follow = null;
        target.ll_comment = null;
        target.rv_comment = null;
        target.iv_loading = null;
        target.tv_status = null;
        target.tv_like_num = null;
        target.tv_au = null;
        target.ll_like = null;
        target.iv_zan = null;
        target.tv_back_channel = null;
        target.tv_news_date = null;
        target.iv_collect = null;
        target.tv_address = null;
        target.rl_content = null;
        target.rl_borad = null;
        target.ll_title_content = null;
        target.sdv_borad = null;
        target.iv_broad_play = null;
        target.iv_broad_close = null;
        target.tv_broad_title = null;
        target.iv_h5 = null;
        target.rl_banner = null;

        // Each kept view has its listener set to null and is then dropped. That removes the
        // anonymous listener's reference to the activity as well as this object's reference to the
        // view.
        view7f09046d.setOnClickListener(null);
        view7f09046d = null;
        view7f09036d.setOnClickListener(null);
        view7f09036d = null;
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
        view7f090374.setOnClickListener(null);
        view7f090374 = null;
        view7f090366.setOnClickListener(null);
        view7f090366 = null;
        view7f0909eb.setOnClickListener(null);
        view7f0909eb = null;
        view7f090372.setOnClickListener(null);
        view7f090372 = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
        view7f090367.setOnClickListener(null);
        view7f090367 = null;
        view7f090368.setOnClickListener(null);
        view7f090368 = null;
    }
}
