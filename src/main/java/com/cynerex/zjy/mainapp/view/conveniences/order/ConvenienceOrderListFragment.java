/*
 * Shows one list of convenience-service orders, filtered by a status passed in as a fragment
 * argument and loaded page by page from the civilian order service. createView reads the status,
 * attaches RecAdapter over the shared listDatas, and connects the pull-down and pull-up gestures
 * to initData. initData appends the parsed orders to listDatas and advances pageUtils, clearing
 * the list first when it is on page 1. Three event handlers reset paging and reload from the top,
 * and a fourth forwards a coupon choice to the open pay popup. Each row's ShopHolder picks its
 * icon, texts and buttons from the order state, and its pay button opens that popup.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianOrderItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.PageUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtwebview.command.BianminRefreshEvent;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.event.SelectQuanEvent;
import com.cynerex.zjy.mainapp.utils.RecOnTouchListenerUtils;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class ConvenienceOrderListFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the status and from which createView reads it back.
     */
    private static final String ARG_STATUS = "status";
    @BindView(R.id.recycler_view)
    public RecyclerView rv;
    @BindView(R.id.rrl_order)
    RefreshRelativeLayout rrl;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Its serverCode is sent as the filter in every list request.
     */
    public ConvenienceOrderActivity.Status status;
    /**
     * Holds every order loaded so far, across all pages. initData appends to it, and the adapter
     * reads rows from it by position.
     */
    public ArrayList<CivilianOrderItemBean> listDatas = new ArrayList<>();
    public RecAdapter adapter;
    public PageUtils pageUtils;
    public RecOnTouchListenerUtils recOnTouchListenerUtils;
    /**
     * Stays false when the fragment has no arguments. In that case createView returns before
     * pageUtils and the adapter exist, and initData and tvNoData return at once.
     */
    public boolean isArguments;
    /**
     * The popup most recently opened by showPayPopWindow. updateShowFragment forwards coupon
     * selections to it only while it is showing.
     */
    BianminPayPopWindow bianminPayPopWindow;

    /**
     * The status travels as a Serializable inside the arguments Bundle, and createView casts it
     * back.
     */
    public static ConvenienceOrderListFragment newInstance(ConvenienceOrderActivity.Status status) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_STATUS, status);
        ConvenienceOrderListFragment instance = new ConvenienceOrderListFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void createView() {
        Bundle args = getArguments();
        if (args == null) {
            isArguments = false;
            return;
        } else {
            setEventBus(true);
            isArguments = true;
        }
        // The cast assumes the value stored by newInstance. Arguments set in any other way could
        // fail here.
        status = (ConvenienceOrderActivity.Status) args.getSerializable(ARG_STATUS);

        // Each request asks for 15 orders.
        pageUtils = new PageUtils(15);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecAdapter();
        rv.setAdapter(adapter);
        // Pull-down handler: after 200 ms it stops the indicator, resets paging and reloads from
        // the first page. The null check is needed because unbinding the view sets rrl to null,
        // and the delayed task can run after that.
        rrl.addPositiveRefreshListener(() -> {
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.positiveRefreshComplete();
                pageUtils.initPage();
                initData();
            }, 200);
        });
        // Pull-up handler: paging is not reset, so initData requests the page index that the last
        // successful load advanced to.
        rrl.addNegativeRefreshListener(() -> {
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
                initData();
            }, 200);
        });

        initData();
    }

    /**
     * Any ConvenienceUpdateOrderEvent discards the loaded pages and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void convenienceCancelOrderEvent(ConvenienceUpdateOrderEvent convenienceUpdateOrderEvent) {
        pageUtils.initPage();
        initData();
    }

    /**
     * On the first page it clears the list and refreshes the view so old rows go away at once. It
     * also re-enables load-more, which an earlier load may have switched off.
     */
    private void initData() {
        if (!isArguments) {
            return;
        }
        if (pageUtils.getPageIndex() == 1) {
            listDatas.clear();
            adapter.notifyDataSetChanged();
            rrl.setNegativeOverlayUsed(true);
        }
        showLoad();
        HttpUtils.getInstance().getCivilianService().orderList(pageUtils.getPageIndex(), pageUtils.getPageSize(), status.serverCode)
                .http(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onSuccess(HttpBean<JSONObject> bean) {
                        hideLoad();
                        JSONObject object = bean.getData();
                        // If "objs" is missing or empty, nothing is appended, but totalCount is
                        // still read and paging still advances.
                        if (object.containsKey("objs") && !StringUtils.isEmpty(object.getString("objs"))) {
                            List<CivilianOrderItemBean> list = JSON.parseArray(object.getString("objs"), CivilianOrderItemBean.class);
                            listDatas.addAll(list);
                        }
                        int totalCount = object.getInteger("totalCount");
                        tvNoData();
                        // Once the loaded count reaches totalCount, the load-more gesture is
                        // turned off. A reload from the first page turns it back on.
                        if (!pageUtils.isNext(listDatas.size(), totalCount)) {
                            rrl.setNegativeOverlayUsed(false);
                        }
                        // The page index moves forward after each successful response, and only
                        // after isNext has been checked against the new list size.
                        pageUtils.nextPage();
                    }

                    @Override
                    public void onFailure(HttpBean bean2) {
                        hideLoad();
                        L.i("错误:" + bean2.getMsg());
                    }
                });
    }

    /*判断是否为空*/
    private void tvNoData() {
        if (!isArguments) {
            return;
        }
        if (listDatas.size() == 0) {
            pageUtils.initPage();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenienceorder_list_fragment;
    }

    /**
     * Any BianminRefreshEvent reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(BianminRefreshEvent event) {
        pageUtils.initPage();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(SelectQuanEvent event) {
        if (bianminPayPopWindow != null && bianminPayPopWindow.isShowing()) {
            bianminPayPopWindow.updateQuan(event.getPositon());
        }
    }

    /**
     * Builds a new popup on every call, replacing the stored reference, and shows it anchored on
     * fl.
     */
    void showPayPopWindow(float actualServicePrice, String orderId, String orderSn) {
        bianminPayPopWindow = new BianminPayPopWindow(_act, actualServicePrice, orderId, orderSn);
        bianminPayPopWindow.showAtTop(fl);
    }

    /**
     * Provides one row type, each row a ShopHolder bound from the matching entry in listDatas.
     */
    class RecAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The parent is passed for layout parameters, but the row is not attached, because
            // RecyclerView attaches rows itself.
            return new ConvenienceOrderListFragment.RecAdapter.ShopHolder(LayoutInflater.from(_act).inflate(R.layout.activity_convenienceorder_list_fragment_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The position indexes listDatas directly. This works only because each change to
            // listDatas is followed by notifyDataSetChanged.
            CivilianOrderItemBean item = listDatas.get(position);
            ShopHolder shopHolder = (ShopHolder) viewHolder;
            shopHolder.update(item);
        }

        @Override
        public int getItemCount() {
            return listDatas.size();
        }

        class ShopHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_store_name)
            TextView tvStoreName;
            @BindView(R.id.img_status)
            ImageView imgStatus;
            @BindView(R.id.img_logo)
            SimpleDraweeView imgLogo;
            @BindView(R.id.tv_service_name)
            TextView tvServiceName;
            @BindView(R.id.tv_order_sn)
            TextView tvOrderSn;
            @BindView(R.id.tv_order_time)
            TextView tvOrderTime;
            @BindView(R.id.tv_order_address)
            TextView tvOrderAddress;
            @BindView(R.id.tv_todoor_time)
            TextView tvTodoorTime;
            @BindView(R.id.tv_service_provider)
            TextView tvServiceProvider;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.tv_cancel_test)
            TextView tvCancelTest;
            @BindView(R.id.tv_status_test)
            TextView tvStatusTest;
            @BindView(R.id.tv_finish)
            TextView tvFinish;
            @BindView(R.id.tv_pay)
            TextView tv_pay;

            public ShopHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Holders are reused for other orders, so every state branch sets the visibility of
             * each action view it touches. An order state outside -1 to 5 matches no case, so the
             * status icon, visit time and buttons keep whatever the previous order set.
             */
            public void update(CivilianOrderItemBean item) {
                tvStoreName.setText(item.storeName);
                tvStatusTest.setText(ConvenienceOrderActivity.Status.mapString(item.orderState));
                SimpleImgUtils.simpleDesplay(imgLogo, item.storeLogo);
                switch (item.orderState) {
                    // Cancelled state: shows the actual visit time if one exists and the booked
                    // time otherwise, and hides all action buttons.
                    case -1:
                        if (!TextUtils.isEmpty(item.actualToDoorTime)) {
                            tvTodoorTime.setText("预约服务时间：" + item.actualToDoorTime);
                        } else {
                            tvTodoorTime.setText("预约服务时间：" + item.toDoorTime);
                        }
                        tvCancelTest.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        imgStatus.setImageResource(R.mipmap.gov_status_cancel);
                        tvFinish.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.GONE);
                        break;
                    // The only state that shows the cancel button. It shows the booked visit time,
                    // because no actual time is used here.
                    case 1:
                        tvCancelTest.setVisibility(View.VISIBLE);
                        tvComment.setVisibility(View.GONE);
                        tvTodoorTime.setText("预约服务时间：" + item.toDoorTime);
                        imgStatus.setImageResource(R.mipmap.gov_status_waitreceipt);
                        tvFinish.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvCancelTest.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvTodoorTime.setText("预约服务时间：" + item.actualToDoorTime);
                        imgStatus.setImageResource(R.mipmap.gov_status_isreceipt);
                        tvFinish.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvCancelTest.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvTodoorTime.setText("预约服务时间：" + item.actualToDoorTime);
                        imgStatus.setImageResource(R.mipmap.gov_status_waitservice);
                        tvFinish.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.GONE);
                        break;
                    // When scoreFlag is true, the order shows the done icon and no comment button.
                    // When it is false, it shows the finished icon and offers the comment button.
                    case 4:
                        tvCancelTest.setVisibility(View.GONE);
                        if (item.scoreFlag) {
                            imgStatus.setImageResource(R.mipmap.gov_status_done);
                            tvComment.setVisibility(View.GONE);
                        } else {
                            imgStatus.setImageResource(R.mipmap.gov_status_isfinished);
                            tvComment.setVisibility(View.VISIBLE);
                        }
                        tvTodoorTime.setText("预约服务时间：" + item.actualToDoorTime);
                        tvFinish.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.GONE);
                        break;
                    // Only gatheringType "3" with payState "1" swaps in the waiting-for-payment
                    // icon and shows the pay button. Every other combination shows the finish
                    // button instead.
                    case 5:
                        tvCancelTest.setVisibility(View.GONE);
                        tvComment.setVisibility(View.GONE);
                        tvTodoorTime.setText("预约服务时间：" + item.actualToDoorTime);
                        imgStatus.setImageResource(R.mipmap.gov_status_fukuan);
                        if (item.gatheringType.equals("3")) {
                            if (item.payState.equals("1")) {
                                imgStatus.setImageResource(R.mipmap.icon_wait_pay);
                                tvFinish.setVisibility(View.GONE);
                                tv_pay.setVisibility(View.VISIBLE);
                            } else {
                                tvFinish.setVisibility(View.VISIBLE);
                                tv_pay.setVisibility(View.GONE);
                            }
                        } else {
                            tvFinish.setVisibility(View.VISIBLE);
                            tv_pay.setVisibility(View.GONE);
                        }

                        break;
                }

                // These fields are set the same way for every state.
                tvOrderSn.setText(item.orderSn);
                tvServiceName.setText("服务项目：" + item.serviceName);
                tvOrderTime.setText("下单时间：" + item.orderTime);
                String address = item.regionAddress;
                if (!TextUtils.isEmpty(address)) {
                    // The region is split on single spaces: "A B C" shows only "C" followed by
                    // detailAddress, and any other count shows the whole region. An empty region
                    // shows only detailAddress.
                    String[] address_array = address.split(" ");
                    if (address_array.length == 3) {//三段地址只显示最后一段
                        tvOrderAddress.setText("服务地址：" + address_array[2] + item.detailAddress);
                    } else {
                        tvOrderAddress.setText("服务地址：" + item.regionAddress + item.detailAddress);
                    }
                } else {
                    tvOrderAddress.setText("服务地址：" + item.detailAddress);
                }
                // The name and contact are joined with " ,". An empty name shows a fixed
                // placeholder, and the contact is not shown.
                if (!TextUtils.isEmpty(item.servicePersonalName)) {
                    tvServiceProvider.setText("服务人员：" + item.servicePersonalName + " ," + item.servicePersonalContact);
                } else {
                    tvServiceProvider.setText("服务人员：暂无");
                }
                // The listeners are set again on every bind so that each click captures the item
                // currently shown in this recycled row.
                tvComment.setOnClickListener(view -> {
                    ConvenienceOrderScoreActivity.start(_act, item.orderId);
                });
                tvCancelTest.setOnClickListener(view -> {
                    ConvenienceCancelOrderActivity.start(_act, item.orderId);
                });
                itemView.setOnClickListener(view -> {
                    ConvenienceOrderDetailActivity.start(_act, item.orderId);
                });
                /*支付按钮*/
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayPopWindow(item.actualServicePrice, item.orderId, item.orderSn);
                    }
                });
            }

        }


    }

}
