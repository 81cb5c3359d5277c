/*
 * Shows one convenience service's detail and lets the user go on to order it. start puts the
 * service id into the intent, and onCreate reads it into shopId and calls initData. initData asks
 * the server for the detail and fills price, name and image on success. The order button passes
 * shopId and the loaded productName to the shop list screen and closes this one.
 */
package com.cynerex.zjy.mainapp.view.conveniences.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianServiceDetailBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.conveniences.shop.ConveniencesShopListActivity;

public class ConveniencesDetailActivity extends BaseActivity {
    private static final String EXTRA_SERVICE_ID = "serviceId";
    @BindView(R.id.btn_ordershop)
    TextView btn_order;
    @BindView(R.id.product_image)
    SimpleDraweeView image_product;
    @BindView(R.id.tv_type_name)
    TextView tv_product_name;
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Holds the id read from the intent under "serviceId". It is used both for the detail request
     * and for the order step.
     */
    public String shopId;
    /**
     * Stays null until the detail request succeeds, so an order tap before then passes null on to
     * the shop list.
     */
    public String productName;

    public static void start(Context context, String serviceId) {
        Intent intent = new Intent(context, ConveniencesDetailActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra(EXTRA_SERVICE_ID);
        tUtils.setBack().setTitle("服务详情");
        initData();
    }

    @OnClick(R.id.btn_ordershop)
    public void btnOrdershop() {
        // Calling finish after start removes this screen from the back stack, so going back from
        // the shop list skips the detail page.
        ConveniencesShopListActivity.start(this, shopId, productName);
        finish();
    }

    private void initData() {
        showLoad();
        HttpUtils.getInstance().getCivilianService()
                .servicedetail(shopId, true)
                .http(new OnHttpListener<CivilianServiceDetailBean>() {
                    @Override
                    public void onSuccess(HttpBean<CivilianServiceDetailBean> bean) {
                        // The loader is hidden on both success and failure, so it does not stay on
                        // screen after either reply.
                        hideLoad();
                        CivilianServiceDetailBean obj = bean.getData();
                        // The price is prefixed with the yuan sign, e.g. referPrice "25" shows
                        // "¥25".
                        tv_money.setText(String.format("¥%s",obj.referPrice));
                        productName = obj.productName;
                        tv_product_name.setText(productName);
                        SimpleImgUtils.simpleDesplay(image_product,obj.productImageUrl2);
                    }

                    @Override
                    public void onFailure(HttpBean<CivilianServiceDetailBean> bean) {
                        hideLoad();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void finsh_click(){
        finish();
    }
}
