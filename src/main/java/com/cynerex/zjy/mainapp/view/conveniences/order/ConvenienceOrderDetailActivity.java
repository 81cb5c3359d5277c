/*
 * Shows the details of one convenience-service order and lets the user act on it by its state. The
 * order id arrives as an Intent extra, and initData fetches the order into bean_. initDataShowView
 * then picks a status image, which buttons are visible and what amount to show, and fills the text
 * fields. The cancel, finish and review buttons come from the @OnClick methods, and the pay
 * button's handler is set in initDataShowView. EventBus handlers reload the order when an update
 * event arrives, forward coupon selections to the pay popup, and close the screen on a refresh
 * event.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtwebview.command.BianminRefreshEvent;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.event.SelectQuanEvent;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminMineOrderBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminCommentActivity;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminPayActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConvenienceOrderDetailActivity extends BaseActivity {

    /**
     * Extra key written by start and read back in onCreate; both must use this same constant.
     */
    private static final String EXTRA_ORDER_ID = "order_id";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ConvenienceOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, id);
        context.startActivity(intent);
    }

    /**
     * Order id from the launching Intent; every request and every screen opened from here is keyed
     * by it.
     */
    private String id;

    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_ordertime)
    TextView tv_ordertime;
    @BindView(R.id.tv_response_time)
    TextView tv_response_time;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_servicename)
    TextView tv_servicename;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_service_time)
    TextView tv_service_time;
    @BindView(R.id.tv_store_name)
    TextView tv_storeName;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_service_person)
    TextView tv_service_person;
    @BindView(R.id.tv_contact)
    TextView tv_serviceperson_contact;
    @BindView(R.id.recepit)
    LinearLayout recepit;
    @BindView(R.id.iv_store_logo)
    SimpleDraweeView ivStoreLogo;
    @BindView(R.id.iv_store_pic)
    ImageView ivStorePic;
    @BindView(R.id.tv_pay_cailiao)
    TextView tvPayCailiao;
    @BindView(R.id.tv_pay_fuwu)
    TextView tvPayFuwu;
    @BindView(R.id.tv_real_pay)
    TextView tvRealPay;

    @BindView(R.id.btn_cancelorder)
    TextView btn_cancelorder;
    @BindView(R.id.btn_finish)
    TextView btn_finish;
    @BindView(R.id.btn_toscore)
    TextView btn_toscore;

    @BindView(R.id.li_cancel_reason)
    LinearLayout cancelreason;
    @BindView(R.id.tv_cancel_detail)
    TextView tvcanceldetail;
    @BindView(R.id.tv_cancelreason)
    TextView tvcancelreason;
    @BindView(R.id.btn_pay)
    TextView tv_pay;
    @BindView(R.id.img_status)
    ImageView imgstatus;
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.tv_wait_shop)
    TextView tv_wait_shop;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.tv_diff_pay)
    TextView tv_diff_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height, because view_top is used here right after
        // super.onCreate, which requires the bound fields to be filled already.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        id = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // A missing or empty id shows a toast and returns before initData, so no request is made
        // and the views keep their layout defaults.
        if (StringUtils.isEmpty(id)) {
            T.show(_this, "参数错误");
            return;
        }
        initData();
    }

    @OnClick(R.id.btn_toscore)
    public void btn_toscore() {
        BianminCommentActivity.start(_act, id);
    }

    @OnClick(R.id.btn_cancelorder)
    public void btn_cancelorder() {
        // Opens the cancel screen only; this screen reloads later through
        // convenienceCancelOrderEvent when an update event is delivered.
        ConvenienceCancelOrderActivity.start(_act, id);
    }

    @OnClick(R.id.btn_finish)
    public void btn_finish() {
        showLoad();
        // Marks the order complete on the server; only on success does it post an update event
        // with value 2 and close, while a failure keeps the screen open and toasts the server
        // message.
        HttpUtils.getInstance().getCivilianService()
                .confirmCompletion(id).http(
                new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> bean) {
                        hideLoad();
                        T.show(_act, "确定成功");
                        EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(2));
                        finish();
                    }

                    @Override
                    public void onFailure(HttpBean<String> bean) {
                        hideLoad();
                        T.show(_act, bean.getMsg());
                    }
                }
        );

    }

    /**
     * Any ConvenienceUpdateOrderEvent, whatever its value, re-fetches the order so the buttons and
     * status match the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void convenienceCancelOrderEvent(ConvenienceUpdateOrderEvent event) {
        initData();
    }

    /**
     * Loads the order detail; on success it stores it in bean_ and renders it, and on failure it
     * only hides the loading indicator and leaves the previous rendering in place.
     */
    private void initData() {
        showLoad();
        HttpUtils.getInstance().getCivilianService()
                .orderdetail(id)
                .http(new OnHttpListener<BianminMineOrderBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminMineOrderBean> bean) {
                        hideLoad();
                        // Kept in a field because the pay button lambdas read bean_ when clicked,
                        // not when they are created.
                        bean_ = bean.getData();
                        initDataShowView();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        hideLoad();
                    }
                });
    }

    /**
     * Branch order decides the state: a cancelled order (orderState -1) wins, then unpaid orders
     * (flow 2, state 1, payState 1), then states 1–3, then diffPayState 0/2, then a pending price
     * difference (diffPayState 1, flow 2). For example, state 1 with flow 2 and payState 1 reaches
     * the pay branch and never the state 1–3 branch.
     */
    private void initDataShowView() {
        // Nothing is rendered until a load has succeeded, since bean_ stays null until then.
        if (bean_ == null) return;
        if (bean_.orderState == -1) {
            cancelreason.setVisibility(View.VISIBLE);
            imgstatus.setImageResource(R.mipmap.gov_status_cancel);
            btn_cancelorder.setVisibility(View.GONE);
            btn_finish.setVisibility(View.GONE);
            btn_toscore.setVisibility(View.GONE);
            TVUtils.setText(tvRealPay, "￥0.00");
        } else if (bean_.orderFlow == 2 && bean_.orderState == 1 && bean_.payState == 1) {
            cancelreason.setVisibility(View.GONE);
            imgstatus.setImageResource(R.mipmap.icon_wait_pay);
            btn_cancelorder.setVisibility(View.GONE);
            btn_toscore.setVisibility(View.GONE);
            btn_finish.setVisibility(View.GONE);
            tv_pay.setVisibility(View.VISIBLE);
            if (bean_.payState == 1) {
                // The amount due is the service price minus the member coupon and then minus the
                // discount; for example 100 − 10 − 5 gives 85, formatted as "85.00".
                final float actualServicePrice = bean_.getActualServicePrice() - bean_.getMemberCoponMoney();
                float pricePay = actualServicePrice;
                try {
                    pricePay = actualServicePrice - bean_.getDiscountMoney();
                } catch (Exception ignored) {
                }
                // Locale.US keeps "." as the decimal separator, so Double.valueOf can parse price
                // in the click handler on any device locale.
                final String price = String.format(Locale.US, "%.2f", pricePay);
                // Captures the amount computed now, while the expiry time and order id are read
                // from bean_ at click time.
                tv_pay.setOnClickListener(v -> {

                    BianminPayBean bianminPayBean = new BianminPayBean();
                    bianminPayBean.setPayAmount(Double.valueOf(price));
                    // The expiry string must parse as a long, otherwise Long.parseLong throws
                    // NumberFormatException on click.
                    bianminPayBean.setOrderExpiredTime(Long.parseLong(bean_.getOrderExpiredTime()));
                    bianminPayBean.setId(bean_.getOrderId());
                    Intent intent = new Intent(_act, BianminPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bianminPayBean);
                    intent.putExtras(bundle);
                    _act.startActivity(intent);
                });
                tv_pay_name.setText("应付:");
                TVUtils.setText(tvRealPay, "￥" + price);
            }

        } else {

            // States 1–3 show the cancel button only for flow 2; when a cancel is already
            // requested (applyCancel 1), it is replaced by the waiting-for-shop notice.
            if (bean_.orderState == 1
                    || bean_.orderState == 2
                    || bean_.orderState == 3) {
                if (bean_.orderFlow == 2) {
                    cancelreason.setVisibility(View.GONE);
                    imgstatus.setImageResource(R.mipmap.gov_status_waitreceipt);
                    btn_cancelorder.setVisibility(View.VISIBLE);
                    btn_finish.setVisibility(View.GONE);
                    btn_toscore.setVisibility(View.GONE);
                    tv_pay.setVisibility(View.GONE);
                    if (bean_.applyCancel == 1) {
                        tv_wait_shop.setVisibility(View.VISIBLE);
                        btn_cancelorder.setVisibility(View.GONE);
                    }
                }
                TVUtils.setText(tvRealPay, "￥" + bean_.getTotalPayAmount());
            } else if (bean_.diffPayState == 0 || bean_.diffPayState == 2) {
                if (bean_.orderState == 5) {
                    cancelreason.setVisibility(View.GONE);
                    imgstatus.setImageResource(R.mipmap.gov_status_fukuan);
                    btn_cancelorder.setVisibility(View.GONE);
                    btn_toscore.setVisibility(View.GONE);
                    btn_toscore.setVisibility(View.INVISIBLE);

                } else if (bean_.orderState == 4) {
                    cancelreason.setVisibility(View.GONE);
                    imgstatus.setImageResource(R.mipmap.gov_status_done);
                    btn_cancelorder.setVisibility(View.GONE);
                    btn_finish.setVisibility(View.GONE);
                    btn_toscore.setVisibility(View.VISIBLE);
                }
                TVUtils.setText(tvRealPay, "￥" + bean_.getTotalPayAmount());
            } else if (bean_.diffPayState == 1 && bean_.orderFlow == 2) {
                cancelreason.setVisibility(View.GONE);
                imgstatus.setImageResource(R.mipmap.icon_wait_pay);
                btn_cancelorder.setVisibility(View.GONE);
                btn_toscore.setVisibility(View.GONE);
                btn_finish.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setOnClickListener(v -> {
                    BianminPayBean bianminPayBean = new BianminPayBean();
                    bianminPayBean.setDiffPayAmount(bean_.getDiffPayAmount() + "");
                    bianminPayBean.setOrderExpiredTime(Long.parseLong(bean_.getOrderExpiredTime()));
                    bianminPayBean.setId(bean_.getOrderId());
                    Intent intent = new Intent(_act, BianminPayActivity.class);
                    intent.putExtra("isOrderListIn", true);
                    intent.putExtra("isDiff", true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bianminPayBean);
                    intent.putExtras(bundle);
                    // Started for a result with request code 1001 rather than with a plain
                    // startActivity as in the unpaid case.
                    _act.startActivityForResult(intent, 1001);
                });
                // In this case the total shown is the amount already paid, and the difference
                // appears separately in tv_diff_pay.
                tv_pay_name.setText("已付:");
                TVUtils.setText(tvRealPay, "￥" + bean_.getTotalPayAmount());
            }
        }
        // The actual visit time is shown in preference to the scheduled one whenever it is
        // non-empty.
        if (TextUtils.isEmpty(bean_.actualToDoorTime)) {
            tv_service_time.setText(bean_.toDoorTime);
        } else {
            tv_service_time.setText(bean_.actualToDoorTime);
        }
        // Runs after the state branches, so either cancel flag overrides whatever status image
        // they chose.
        if (bean_.isCustomerCancelFlag() || bean_.isStoreCancelFlag()) {
            imgstatus.setImageResource(R.mipmap.gov_status_cancel);
        }
        // The service-person block is shown only when a service person name is present.
        if (TextUtils.isEmpty(bean_.servicePersonalName)) {
            recepit.setVisibility(View.GONE);
        } else {
            recepit.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean_.receiptTime)) {
            tv_response_time.setText("尚未接单");
        } else {
            tv_response_time.setText(bean_.receiptTime);
        }
        TVUtils.setText(tv_username, bean_.serviceContactName);
        TVUtils.setText(tv_phone, bean_.serviceContactPhone);
        if (!TextUtils.isEmpty(bean_.regionAddress)) {
            // A region with exactly three space-separated parts shows only the last part; for
            // example "A B C" plus detail "D" gives "地址：CD", and any other shape shows the full
            // region. Nothing is set when the region is empty.
            String[] splits = bean_.regionAddress.split(" ");
            if (splits.length == 3)
                tv_address.setText("地址：" + splits[2] + bean_.detailAddress);
            else
                tv_address.setText("地址：" + bean_.regionAddress + bean_.detailAddress);
        }
        TVUtils.setText(tvcancelreason, bean_.cancelReason);
        TVUtils.setText(tvcanceldetail, bean_.cancelReasonDetail);
        // Once hidden here the detail row stays hidden, because no path in this class makes it
        // visible again.
        if (TextUtils.isEmpty(bean_.cancelReasonDetail))
            tvcanceldetail.setVisibility(View.GONE);
        // A non-zero charge takes precedence over a refund; when both are zero tv_diff_pay keeps
        // its previous text.
        if (bean_.diffPayAmount != 0) {
            TVUtils.setText(tv_diff_pay, "收¥" + bean_.diffPayAmount);
        } else if (bean_.reFunAmount != 0) {
            TVUtils.setText(tv_diff_pay, "退¥" + bean_.reFunAmount);
        }
        TVUtils.setText(tv_remark, bean_.remark);
        TVUtils.setText(tv_ordertime, bean_.orderTime);
        TVUtils.setText(tv_order_sn, bean_.orderSn);
        TVUtils.setText(tv_servicename, bean_.serviceName);
        TVUtils.setText(tv_storeName, bean_.storeName);
        TVUtils.setText(tv_service_person, bean_.servicePersonalName);
        TVUtils.setText(tv_serviceperson_contact, bean_.servicePersonalContact);
        SimpleImgUtils.simpleDesplay(ivStoreLogo, bean_.storeLogo);
        TVUtils.setText(tvPayCailiao, bean_.getMaterialCost() + "");
        TVUtils.setText(tvPayFuwu, bean_.getServiceCost() + "");
    }

    /**
     * Created only in showPaypop; until then it is null, which the coupon handler checks.
     */
    BianminPayPopWindow bianminPayPopWindow;

    private void showPaypop() {
        // Builds the popup from bean_, so it must only be called after a successful load, and
        // anchors it to the order detail container.
        bianminPayPopWindow = new BianminPayPopWindow(_act, bean_.actualServicePrice, bean_.orderId, bean_.orderSn);
        bianminPayPopWindow.showAtTop(findViewById(R.id.ll_order_detial));
    }

    /**
     * 选中优惠券 回调更新支付总金额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(SelectQuanEvent event) {
        // A coupon selection is forwarded only while the popup exists and is showing; otherwise
        // the event is dropped.
        if (bianminPayPopWindow != null && bianminPayPopWindow.isShowing()) {
            bianminPayPopWindow.updateQuan(event.getPositon());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(BianminRefreshEvent event) {
        // A refresh event is turned into an update event with value 1 before the screen closes.
        EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(1));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience_order_detail;
    }

    /**
     * Null until the first successful orderdetail response, then replaced on each reload.
     */
    private BianminMineOrderBean bean_;
}
