/*
 * Shows the amount due for a convenience-service order passed in the intent. The user picks one of
 * the active payment channels loaded from the server, and the app starts payment through the
 * chosen channel. The starting intent supplies the order bean, the difference-payment flag and the
 * coupon id. A difference payment shows the difference amount, skips the expiry countdown and
 * calls the difference-pay endpoints. onActivityResult turns a success result into a
 * BianminRefreshEvent, and update() handles that event by closing this screen after a delay.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanevik.cynerex_yunpay.ShanfuPayBean;
import com.quanevik.cynerex_yunpay.YunPayBean;
import com.quanevik.cynerex_yunpay.YunPayUtils;
import com.cynerex.jyrmtalibaba.phoneauth.AppUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtwebview.command.BianminRefreshEvent;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.CloseBianminOrderListEvent;
import com.cynerex.zjy.mainapp.event.CloseBianminOrderViewEvent;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayWayBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServerTimeBean;
import com.cynerex.zjy.mainapp.newbianmin.mine.BianminMineOrderActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.view.conveniences.order.PayUrlBean;
import com.cynerex.zjy.mainapp.view.pay.ShubiKuaifuPopWindow;
import com.cynerex.zjy.mainapp.view.pay.bean.ShubiPayBean;
import com.cynerex.zjy.mainapp.view.user.login.WxLoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class BianminPayActivity extends BaseActivity {

    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.tv_bianmin_pay_price)
    TextView tv_price;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Order passed in as the "data" extra; its id goes into every payment request, and the price
     * and expiry come from it. onCreate finishes the screen when it is null, so later methods read
     * it without checks.
     */
    BianminPayBean data;
    @BindView(R.id.ll_left_time)
    LinearLayout ll_left_time;
    @BindView(R.id.tv_bianmin_pay_time)
    TextView tv_less_time;
    @BindView(R.id.lv_pay_ways)
    ListView lv_pay_ways;
    @BindView(R.id.bt_bianmin_pay)
    Button bt_pay;
    BianminPayWaysAdapter waysAdapter;

    /**
     * Id of the selected channel, not a list position. It stays 0 when no channel loads or none is
     * active, and pay() then falls to its last branch.
     */
    int payType = 0;

    /**
     * Remaining time in whole seconds, set once from the server clock and then lowered by
     * lessTimeRunnable.
     */
    int left_time;

    ShubiKuaifuPopWindow sbPooWindow;

    /**
     * True when opened from the order list; update() then skips opening the order list again.
     */
    boolean isOrderListIn = false;
    /**
     * Amount as text, either the difference amount or the full amount; it is shown and also passed
     * to the wallet popup and the mini-program path.
     */
    String pay_num;
    /**
     * Sent with every pay-link request and as memberCouponId in the mini-program path; when the
     * extra is absent it is null, and string concatenation then writes "null".
     */
    String quanId;
    /**
     * Decides the amount in initData(), makes getServiceTime() return early, and in pay() switches
     * to the difference-pay endpoints and the diffpay mini-program page.
     */
    boolean isDiff = false;//是否是差额支付

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top placeholder view to the status bar height so content starts below the
        // white status bar with dark icons.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        // The extras bundle is read before the null check below, so the caller must start this
        // screen with extras; a missing "data" entry ends in a toast and finish().
        data = (BianminPayBean) getIntent().getExtras().getSerializable("data");
        isOrderListIn = getIntent().getBooleanExtra("isOrderListIn", isOrderListIn);
        isDiff = getIntent().getBooleanExtra("isDiff", false);
        quanId = getIntent().getExtras().getString("quanId");
        // Returning here keeps the back button, initData() and both network calls from running
        // without an order.
        if(data == null){
            T.show(_act,"获取订单信息失败，请重试");
            finish();
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();

        // The countdown and channel requests run independently; either may finish first and
        // neither reads the other's result.
        getServiceTime();
        getPayWays();
    }

    /**
     * Keeps only channels whose isActive is 1 and preselects the first of them, so pay() works
     * without a tap. For example, if the server returns ids 4, 11 and 12 and 11 is inactive, the
     * list shows 4 and 12 and payType starts at 4.
     */
    private void getPayWays(){
        HttpUtils.getInstance().getCivilianService().getBianminPayList().http(new OnHttpListener<List<BianminPayWayBean>>() {
            @Override
            public void onSuccess(HttpBean<List<BianminPayWayBean>> data) {
                List<BianminPayWayBean> payData = data.getData();
                List<BianminPayWayBean> showData = new ArrayList<>();
                // An empty or missing list leaves the ListView without an adapter and payType at
                // 0.
                if(payData == null || payData.size() < 1){
                    T.show(_act,"获取支付渠道失败");
                    return;
                }
                for (int i = 0;i<payData.size();i++){
                    if(payData.get(i).getIsActive() == 1){
                        showData.add(payData.get(i));
                    }
                }

                if(showData.size() > 0){
                    showData.get(0).setChecked(true);
                    payType = showData.get(0).getId();
                }

                waysAdapter = new BianminPayWaysAdapter(_act,showData);
                lv_pay_ways.setAdapter(waysAdapter);
                // Tapping a row checks it and unchecks every other row, so one row is checked and
                // payType holds that row's id.
                lv_pay_ways.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for (int i = 0;i<showData.size();i++){
                            if(position == i){
                                showData.get(i).setChecked(true);
                                payType = showData.get(i).getId();
                            }else {
                                showData.get(i).setChecked(false);
                            }
                        }
                        waysAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(HttpBean data) {
                T.show(_act,"获取支付渠道失败，请稍后再试");
            }
        });
    }

    /**
     * A difference payment has no countdown, so no server time is fetched. On failure nothing is
     * done and the time text stays as it was.
     */
    private void getServiceTime(){
        if(isDiff){
            return;
        }
        HttpUtils.getInstance().getBianminServerTime().getServerTime().http(new OnHttpListener<BianminServerTimeBean>() {
            @Override
            public void onSuccess(HttpBean<BianminServerTimeBean> data) {
                if(data.getData() != null){
                    // Subtracting the server's time rather than the device's keeps the countdown
                    // independent of the phone clock; both values are taken as milliseconds.
                    long left = BianminPayActivity.this.data.getOrderExpiredTime() - data.getData().getServerTime();

                    // The division truncates before the cast: 90,500 ms left gives 90 seconds.
                    left_time = (int) (left / 1000);
                    tv_less_time.setText(TimeUtils.stringForTime2(left_time));
                    // Starts the one-second tick chain; a negative start is shown once, and the
                    // first tick then shows the timeout text.
                    reFreshTime();
                }
            }

            @Override
            public void onFailure(HttpBean data) {

            }
        });
    }

    /**
     * Chooses between the difference amount and the full amount and shows the number as plain
     * concatenated text, without formatting.
     */
    private void initData() {
        if(isDiff){
            pay_num = data.getDiffPayAmount()+"";
        }else {
            pay_num = data.getPayAmount() + "";
        }
        tv_price.setText(pay_num);

    }

    @Override
    public void onDestroy() {
        // Removing the pending tick stops the runnable from updating views after the activity is
        // gone.
        x.task().removeCallbacks(lessTimeRunnable);
        lessTimeRunnable = null;
        super.onDestroy();
    }

    /**
     * Each run lowers left_time by one and reposts itself only while the value is still 0 or more,
     * so the chain stops by itself. From 2 it shows 1, then 0, then the timeout text, and it posts
     * nothing further.
     */
    Runnable lessTimeRunnable = new Runnable() {
        @Override
        public void run() {
            left_time-=1;
            if(left_time < 0){
                tv_less_time.setText("已超时");
            }else {
                tv_less_time.setText(TimeUtils.stringForTime2(left_time));
                reFreshTime();
            }
        }
    };
    /**
     * Posts through the xUtils task controller; each call schedules one future tick.
     */
    private void reFreshTime(){
        x.task().postDelayed(lessTimeRunnable,1000);
    }

    @OnClick({R.id.bt_bianmin_pay})
    public void click(View v){
        switch (v.getId()){
            case R.id.bt_bianmin_pay:
                pay();
                break;
        }
    }

    /**
     * Shows the loading indicator first, and every branch hides it, either at once or in its
     * request callbacks. payType picks the branch: 4 is the wallet flow, 11 a mini program, 12 and
     * 13 SDK payments, and any other id a pay-page URL.
     */
    private void pay() {
        showLoad();
        if(isDiff){
            // Difference-payment branch. It mirrors the full-payment branch below but calls
            // getDiffPayUrl on the newbianmin service and opens the diffpay mini-program page.
            if(payType == 4){
                //数币支付
                HttpUtils.getInstance().getSiteappApiServer().getShubiSubWalletList().http(new OnHttpListener<List<ShubiPayBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ShubiPayBean>> data) {
                        // With at least one wallet returned, the popup takes over the payment,
                        // using the amount, order id, channel and coupon id.
                        if(data.getData() != null && data.getData().size() > 0){
                            hideLoad();
                            List<ShubiPayBean> quanziWalletList = data.getData();
                            sbPooWindow = new ShubiKuaifuPopWindow(_act,quanziWalletList,pay_num,BianminPayActivity.this.data.getId(), "" + payType,quanId,isDiff);
                            sbPooWindow.showAtBottom(ll_root);
                        }else {
                            // isInstallShubiApp() returns true when the app is missing, after it
                            // has shown the download dialog. The pay link is therefore requested
                            // only when the app is installed.
                            if(!isInstallShubiApp()){
                                // The returned URL is opened with a VIEW intent. A null anywhere
                                // in the response chain, or no app to handle the URL, lands in the
                                // catch and shows a toast.
                                HttpUtils.getInstance().getNewbianminServer().getDiffPayUrl(BianminPayActivity.this.data.getId(), payType + "",quanId).http(new OnHttpListener<PayUrlBean>() {
                                    @Override
                                    public void onSuccess(HttpBean<PayUrlBean> data) {
                                        try{
                                            String url = data.getData().getData().getPayUrl();
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(url);
                                            intent.setData(content_url);
                                            startActivity(intent);
                                        }catch (Exception e){
                                            T.show(_act,"获取支付链接异常");
                                        }
                                        hideLoad();
                                    }

                                    @Override
                                    public void onFailure(HttpBean data) {
                                        hideLoad();
                                        T.show(_act,data.getMsg());
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                    }
                });
            }else if(payType == 11){
                //微信支付
                hideLoad();
                // Hands payment to a mini-program page with uid, order id, amount and coupon id in
                // the query string; no request is made, so the indicator is hidden first.
                String path = "pages/bianmin/pay/diffpay?uid=" + LoginManager.getUid() + "&orderId=" + data.getId() + "&paynum=" + pay_num + "&fromapp=1&memberCouponId=" + quanId;
                new WxLoginUtils(_act).wxMiniJump("YOUR_MINI_PROGRAM_ID",path);
            }else if(payType == 12) {
                // Channel 12 expects a payRequest object and passes it to YunPayUtils.payAli. Each
                // level of the response is null-checked, so a partial reply shows a toast instead
                // of throwing.
                HttpUtils.getInstance().getNewbianminServer().getDiffPayUrl(data.getId(), payType + "",quanId).http(new OnHttpListener<YunPayBean>() {
                    @Override
                    public void onSuccess(HttpBean<YunPayBean> data) {
                        hideLoad();
                        if (data.getData() == null || data.getData().getData() == null || data.getData().getData().getPayRequest() == null) {
                            T.show(_act, "获取支付信息异常");
                            return;
                        }
                        YunPayUtils.payAli(data.getData().getData().getPayRequest(), _act, 1);
                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                        T.show(_act, data.getMsg());
                    }
                });
            }else if(payType == 13){
                // Channel 13 needs only the tn string inside payRequest, checked down to that
                // field, before it calls YunPayUtils.payShanfu.
                HttpUtils.getInstance().getNewbianminServer().getDiffPayUrl(data.getId(), payType + "",quanId).http(new OnHttpListener<ShanfuPayBean>() {
                    @Override
                    public void onSuccess(HttpBean<ShanfuPayBean> data) {
                        hideLoad();
                        if (data.getData() == null || data.getData().getData() == null || data.getData().getData().getPayRequest() == null || data.getData().getData().getPayRequest().getTn() == null) {
                            T.show(_act, "获取支付信息异常");
                            return;
                        }
                        YunPayUtils.payShanfu(data.getData().getData().getPayRequest().getTn(), _act, 1);
                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                        T.show(_act, data.getMsg());
                    }
                });
            } else{
                //其他支付
                HttpUtils.getInstance().getNewbianminServer().getDiffPayUrl(data.getId(), payType + "",quanId).http(new OnHttpListener<PayUrlBean>() {
                    @Override
                    public void onSuccess(HttpBean<PayUrlBean> data) {
                        // On success this posts CloseBianminOrderListEvent, and 100 ms later it
                        // opens the order activity with the pay URL. In the same delayed step it
                        // sets RESULT_OK and finishes this screen.
                        try {
                            String purl = data.getData().getData().getPayUrl();
                            EventBus.getDefault().post(new CloseBianminOrderListEvent());
                            x.task().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent webActivity = new Intent(_act, BianminMineOrderActivity.class);
                                    webActivity.putExtra("url", purl);
                                    startActivity(webActivity);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            },100);

                        } catch (Exception e) {
                            T.show(_act, "获取支付链接异常");
                        }
                        hideLoad();
                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                        T.show(_act, data.getMsg());
                    }
                });
            }
        }else {
            // Full payment uses the same channel ids and handling as above, but links come from
            // getPayUrl on the NewCilian service and the mini program opens the pay page.
            if (payType == 4) {
                //数币支付
                HttpUtils.getInstance().getSiteappApiServer().getShubiSubWalletList().http(new OnHttpListener<List<ShubiPayBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<ShubiPayBean>> data) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            hideLoad();
                            List<ShubiPayBean> quanziWalletList = data.getData();
                            sbPooWindow = new ShubiKuaifuPopWindow(_act, quanziWalletList, pay_num, BianminPayActivity.this.data.getId(), "" + payType, quanId, isDiff);
                            sbPooWindow.showAtBottom(ll_root);
                        } else {
                            if (!isInstallShubiApp()) {
                                HttpUtils.getInstance().getNewCilianService().getPayUrl(BianminPayActivity.this.data.getId(), payType + "", quanId).http(new OnHttpListener<PayUrlBean>() {
                                    @Override
                                    public void onSuccess(HttpBean<PayUrlBean> data) {
                                        try {
                                            String url = data.getData().getData().getPayUrl();
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse(url);
                                            intent.setData(content_url);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            T.show(_act, "获取支付链接异常");
                                        }
                                        hideLoad();
                                    }

                                    @Override
                                    public void onFailure(HttpBean data) {
                                        hideLoad();
                                        T.show(_act, data.getMsg());
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                    }
                });
            } else if (payType == 11) {
                //微信支付
                hideLoad();
                String path = "pages/bianmin/pay/pay?uid=" + LoginManager.getUid() + "&orderId=" + data.getId() + "&paynum=" + pay_num + "&fromapp=1&memberCouponId=" + quanId;
                new WxLoginUtils(_act).wxMiniJump("YOUR_MINI_PROGRAM_ID", path);
            } else if (payType == 12) {
                HttpUtils.getInstance().getNewCilianService().getPayUrl(data.getId(), payType + "", quanId).http(new OnHttpListener<YunPayBean>() {
                    @Override
                    public void onSuccess(HttpBean<YunPayBean> data) {
                        hideLoad();
                        if (data.getData() == null || data.getData().getData() == null || data.getData().getData().getPayRequest() == null) {
                            T.show(_act, "获取支付信息异常");
                            return;
                        }
                        YunPayUtils.payAli(data.getData().getData().getPayRequest(), _act, 1);
                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                        T.show(_act, data.getMsg());
                    }
                });
            }else if (payType == 13) {
                //闪付
                HttpUtils.getInstance().getNewCilianService().getPayUrl(data.getId(), payType + "", quanId).http(new OnHttpListener<ShanfuPayBean>() {
                    @Override
                    public void onSuccess(HttpBean<ShanfuPayBean> data) {
                        hideLoad();
                        if (data.getData() == null || data.getData().getData() == null || data.getData().getData().getPayRequest() == null || data.getData().getData().getPayRequest().getTn() == null) {
                            T.show(_act, "获取支付信息异常");
                            return;
                        }
                        YunPayUtils.payShanfu(data.getData().getData().getPayRequest().getTn(), _act, 1);
                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                        T.show(_act, data.getMsg());
                    }
                });
            } else {
                //其他支付
                HttpUtils.getInstance().getNewCilianService().getPayUrl(data.getId(), payType + "", quanId).http(new OnHttpListener<PayUrlBean>() {
                    @Override
                    public void onSuccess(HttpBean<PayUrlBean> data) {
                        // The catch covers only a null in the response chain, because the delayed
                        // runnable runs later, outside the try.
                        try {
                            String url = data.getData().getData().getPayUrl();
                            EventBus.getDefault().post(new CloseBianminOrderListEvent());
                            x.task().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent webActivity = new Intent(_act, BianminMineOrderActivity.class);
                                    webActivity.putExtra("url", url);
                                    startActivity(webActivity);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 100);

                        } catch (Exception e) {
                            T.show(_act, "获取支付链接异常");
                        }
                        hideLoad();
                    }

                    @Override
                    public void onFailure(HttpBean data) {
                        hideLoad();
                        T.show(_act, data.getMsg());
                    }
                });
            }
        }
    }

    /**
     * Returns true when the checked package is absent, after hiding the loading indicator and
     * showing a two-button dialog. Returns false when the package is installed, leaving the
     * indicator for the caller's request to hide.
     */
    private boolean isInstallShubiApp(){
        boolean isInstall = AppUtils.isInstallApk(_act, "cn.gov.pbc.dcep");
        if (!isInstall){
            hideLoad();
            DigUtils.createDefaultOkNo(_act, "提示", "未安装数字人民币APP，请下载数字人民币APP", "取消", "去下载", (which, inputStr) -> {
                // Choice 2 shows a toast and opens the download page with a VIEW intent; any other
                // choice does nothing here.
                if (which == 2) {
                    T.show(_act, "请先下载数字人民币app");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pilot.app.ecny.pbcdci.cn/download/index.html"));
                    startActivity(intent);
                }
            });
            return  true;
        }
        return false;
    }
    /**
     * Handles the refresh event that onActivityResult posts after a success result. The loading
     * indicator stays up for 2000 ms before anything else happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(BianminRefreshEvent event){
        showLoad();
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoad();
                // The order list is opened only when this screen was not entered from it;
                // otherwise only this screen finishes.
                if(!isOrderListIn){
                    toAct(BianminMineOrderActivity.class);
                }
                // Tells other screens to update orders with code 2, then reports RESULT_OK to the
                // caller and closes.
                EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(2));
                setResult(RESULT_OK);
                finish();
            }
        },2000);
    }

    /**
     * Closes on CloseBianminOrderViewEvent without setting a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseBianminOrderViewEvent event){
        finish();
    }

    /**
     * Back reports RESULT_OK before finishing, as update() and the pay-link branches do.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an intent carrying "pay_result" counts; requestCode and resultCode are not checked,
        // so any activity returning with a success extra triggers the refresh. The comparison
        // ignores case, so "SUCCESS" also matches.
        if(data == null) return;
        String resultCode2 = data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(resultCode2)) {
            EventBus.getDefault().post(new BianminRefreshEvent());
        }
    }
}
