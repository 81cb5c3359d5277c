/*
 * Fetches one product by the "id" extra, fills the detail screen and keeps the result in goods.
 * The exchange button starts disabled and is enabled only in show, and toDuihuanActivity also
 * checks goods for null, so no exchange can start before data arrives. toDuihuanActivity picks the
 * money or points-only exchange screen from the price and passes the product fields as extras.
 * exchanged is an EventBus subscriber that finishes this screen on a ScoreDuihuanSuccessEvent.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.event.ScoreDuihuanSuccessEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A points-mall product (extra "id", goods/getProductDetail): picture, name, price, the membership
 * tip and the HTML description. 兑换 needs login and opens the exchange screen (points only, or
 * points plus money when the product has a price). A finished exchange closes this screen.
 */
public class ScoreGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.sdv_score_detail_img)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_score_detail_title)
    TextView tv_title;
    @BindView(R.id.wb_score_detail)
    WebView webView;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.bt_score_goods_detial_duihuan)
    Button bt;
    @BindView(R.id.tv_score_good_detial_vip_tip)
    TextView tv_tip;

    ScoreGoodsBean goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the top spacer the status bar's height, measured at runtime, so the layout
        // reserves exactly that much space at the top.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        tUtils.setTitle("商品详情").setBack();
        // Disabled until show runs, so a tap cannot start an exchange before the product is known.
        bt.setEnabled(false);
        String id = getIntent().getStringExtra("id");
        // With no id, no request is made and the screen stays empty with the button disabled.
        if (TextUtils.isEmpty(id)) {
            T.show(_act, "获取数据异常");
            return;
        }
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().getScoreGoodsDetail(id).http(new OnHttpListener<ScoreGoodsBean>() {
            @Override
            public void onSuccess(HttpBean<ScoreGoodsBean> bean) {
                hideLoad();
                // A success reply without data also leaves the button disabled.
                if (bean.getData() == null) {
                    T.show(_act, "获取数据异常");
                    return;
                }
                show(bean.getData());
            }

            @Override
            public void onFailure(HttpBean<ScoreGoodsBean> bean) {
                hideLoad();
                T.show(_act, bean.getMsg());
            }
        });
    }

    private void show(ScoreGoodsBean data) {
        goods = data;
        sdv.setImageURI(data.getImg());
        tv_title.setText(data.getName());
        // Reuses the grid's price wording, e.g. "兑换  100积分+¥9.9".
        bt.setText("兑换  " + ScoreGoodsAdapter.priceText(data));
        bt.setEnabled(true);
        if (TextUtils.isEmpty(data.getVipTip())) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(data.getVipTip());
        }
        if (data.getDetail() != null) {
            // The HTML is loaded as data with about:blank as its base, so relative links in it
            // have no site to resolve against.
            webView.loadDataWithBaseURL("about:blank", data.getDetail(), "text/html", "utf-8", null);
        }
    }

    public void toDuihuanActivity() {
        // goods is null until the detail request succeeds; doLoginIfNot() must also return true
        // before anything is opened.
        if (goods == null || !doLoginIfNot()) return;
        boolean withMoney = false;
        try {
            // Same rule as priceText: "9.9" picks the money screen, while "0", null or unparsable
            // text picks the points-only screen.
            withMoney = goods.getPrice() != null && Double.parseDouble(goods.getPrice()) > 0;
        } catch (NumberFormatException ignored) {
        }
        Intent intent = new Intent(_act, withMoney ? ScoreGoodsMoneyDuihuanActivity.class : ScoreGoodsDuihuanActivity.class);
        intent.putExtra("id", goods.getId());
        // Points are sent as text, e.g. 100 becomes "100".
        intent.putExtra("score", String.valueOf(goods.getIntegral()));
        intent.putExtra("title", goods.getName());
        intent.putExtra("img", goods.getImg());
        intent.putExtra("jumpurl", goods.getUseUrl());
        intent.putExtra("price", goods.getPrice());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exchanged(ScoreDuihuanSuccessEvent event) {
        // Closes the detail once an exchange finishes, so leaving the exchange flow does not
        // return to this product.
        finish();
    }

    @Override
    public void onDestroy() {
        // Frees the WebView's resources before the rest of the teardown.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
