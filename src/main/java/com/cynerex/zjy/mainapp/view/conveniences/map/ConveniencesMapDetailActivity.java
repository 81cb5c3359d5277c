/*
 * Shows one convenience store's details from a store id passed in the starting intent. onCreate
 * reads the id, and initData fetches the store over HTTP while a loading indicator shows. A
 * successful reply with data goes to showDetail, which sets the header views and fills a
 * one-column list of the store's services. Each row is a ServiceHolder, and its order button reads
 * this page's storeDetail field. showDetail assigns that field before any row is built.
 */
package com.cynerex.zjy.mainapp.view.conveniences.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianShopListItemBean;
import com.cynerex.bean.StoreDetail;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.common.CommonAdapter;
import com.cynerex.zjy.mainapp.view.common.CommonHolder;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConveniencePlaceOrderActivity;

/**
 * 便民商店详情
 */

public class ConveniencesMapDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_stars)
    RatingStarView tvStars;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_services)
    RecyclerView rvServices;

    String storeId;
    /**
     * Intent extra key: start writes it and onCreate reads it back.
     */
    private static String EXTRA_STORE_ID = "storeId";
    /**
     * This page's store. The static ServiceHolder reaches it through its own page when an order
     * button is tapped.
     */
    public StoreDetail storeDetail;

    /**
     * Callers open a store page only through this, so the id always travels under EXTRA_STORE_ID.
     */
    public static void start(Context context, String storeId) {
        Intent intent = new Intent(context, ConveniencesMapDetailActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storeId = getIntent().getStringExtra(EXTRA_STORE_ID);
        // With a missing or empty id, a toast shows and no request is made, so the page stays
        // without data.
        if (StringUtils.isEmpty(storeId)) {
            T.show(this, "参数错误");
            return;
        }
        tUtils.setBack();
        initData();
    }

    private void initData() {
        // Cleared before the request so storeDetail holds no earlier store while the new one
        // loads.
        storeDetail = null;
        showLoad();
        HttpUtils.getInstance().getCivilianService()
                .storeDetail(storeId)
                .http(new OnHttpListener<StoreDetail>() {
                    @Override
                    public void onSuccess(HttpBean<StoreDetail> bean) {
                        // The indicator is hidden before any check, so it is gone whether or not
                        // the data is usable.
                        hideLoad();
                        StoreDetail data = bean.getData();
                        // A successful call with no data shows a format-error toast and leaves
                        // every view unfilled.
                        if (data == null) {
                            T.show(_act, "获取数据格式错误");
                            return;
                        }
                        showDetail(data);
                    }

                    @Override
                    public void onFailure(HttpBean<StoreDetail> bean) {
                        hideLoad();
                        // On failure, the message carried in the response is what the user sees.
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    public void showDetail(StoreDetail data) {
        // Assigned first so the order buttons in the rows built below can read it.
        storeDetail = data;
        CivilianShopListItemBean storeInfo = data.storeInfo;
        tvTitle.setText(storeInfo.storeName);
        tUtils.setTitle(storeInfo.storeName);
        tvPhone.setText(String.format("联系方式: %s", storeInfo.mobile));
        // Each tap asks for CALL_PHONE again; the call to the captured mobile number runs only
        // once the permission is granted.
        tvPhone.setOnClickListener(v -> {
            PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.CALL_PHONE},
                    new PermissionUtils.PermissionListener() {
                        @Override
                        public void onSuccess() {
                            //拨打电话
                            JumpPageUtils.call(storeInfo.mobile);
                        }

                        @Override
                        public void onFailure() {
                            T.show(_act, "此功能需要您授权，否则将不能正常使用");
                        }
                    });
        });
        tvAddress.setText("地址：" + storeInfo.location);
        try {
            // The score is rounded to the nearest whole number and then halved. For example, 7.6
            // becomes 8.1, then 8, then 4.0 stars, and 7.4 becomes 7.9, then 7, then 3.5. Zero or
            // negative scores show no stars, and an exception from the view hides the stars.
            if(storeInfo.score > 0) {
                tvStars.setRating(((int) (storeInfo.score + 0.5)) / 2f);
            }else{
                tvStars.setRating(0);
            }
        } catch (Exception e) {
            tvStars.setVisibility(View.GONE);
        }
        // The order count gets a suffix, e.g. 12 gives "服务次数: 12次".
        tv_num.setText(String.format("服务次数: %s", storeInfo.orderCount + "次"));

        CommonAdapter<StoreDetail.ServicesListBean> adapter = new CommonAdapter<>(this, ServiceHolder.class);
        //禁用滑动事件
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        rvServices.setLayoutManager(layoutManager);
        rvServices.setNestedScrollingEnabled(false);
        rvServices.setLayoutFrozen(true);
        rvServices.setAdapter(adapter);
        // The list goes in last, after the layout manager and adapter are attached.
        adapter.setmData(data.serviceList);
    }


    /**
     * A row for one store service, built by CommonAdapter from this class. update fills the views
     * and wires the order button for that row's service.
     */
    public static class ServiceHolder extends CommonHolder<StoreDetail.ServicesListBean> {
        @BindView(R.id.img_service)
        SimpleDraweeView imgService;
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_order_2)
        TextView tvOrder;


        @Override
        public int getLayoutId(int itemType) {
            return R.layout.item_gov_store_service;
        }


        @Override
        public void update(StoreDetail.ServicesListBean mdata, int position) {
            tvServiceName.setText(mdata.productName);
            // The price is shown after a yuan sign, e.g. 30 gives "￥30".
            tvPrice.setText(String.format("￥%s", mdata.servicePrice));
            SimpleImgUtils.simpleDesplay(imgService, mdata.productImageUrl);
            // An empty slogan leaves the view's existing text in place.
            if (!TextUtils.isEmpty(mdata.productSlogan)) {
                tvService.setText(mdata.productSlogan);
            }
            // Reads this row's own page's store when tapped, so the order uses the store it shows.
            tvOrder.setOnClickListener(v -> {
                StoreDetail storeDetail = ((ConveniencesMapDetailActivity) getAct()).storeDetail;
                CivilianShopListItemBean storeInfo = storeDetail.storeInfo;
                // The service id, the store name and the full store info go to the order page.
                ConveniencePlaceOrderActivity.start(getAct(), mdata.id, storeDetail.storeInfo.storeName, storeInfo);

            });


        }
    }

    /**
     * The page layout whose views the fields above are bound to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_map_detail;
    }
}
