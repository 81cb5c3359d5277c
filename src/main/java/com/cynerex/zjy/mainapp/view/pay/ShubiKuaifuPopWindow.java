/*
 * Shows a bottom popup for paying an order with a chosen sub-wallet. The constructor inflates the
 * layout, binds views through ButterKnife, sizes the window, shows the amount and fills the list
 * through SHubiKuaifuAdapter. On a button click it checks that the payment app is present,
 * requires a selection, shows a loading dialog and then sends one of four requests. The request
 * depends on isDiff and on whether the wallet name contains a fixed marker text. Marker wallets
 * fetch a payment URL and open it with a VIEW intent; other wallets pay directly with their
 * sub-wallet token and post a refresh event on success.
 */
package com.cynerex.zjy.mainapp.view.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.jyrmtalibaba.phoneauth.AppUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.command.BianminRefreshEvent;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.conveniences.order.PayUrlBean;
import com.cynerex.zjy.mainapp.view.pay.bean.ShubiPayBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShubiKuaifuPopWindow extends PopupWindow {

    private View popupView;
    private TranslateAnimation animation;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rv_pop_shubi_kuaifu)
    RecyclerView rv;
    @BindView(R.id.bt_pop_shubi_kuaifu)
    Button bt;

    Context context;
    SHubiKuaifuAdapter adapter;
    List<ShubiPayBean> data;
    String payMoney;
    String orderNo;
    String payType;
    String quanId;
    /**
     * Selects the getNewbianminServer requests when true and the getNewCilianService requests when
     * false.
     */
    boolean isDiff=false;

    public ShubiKuaifuPopWindow(Context context, List<ShubiPayBean> data, String payMoney, String orderNo, String payType, String quanId,boolean isDiff) {
        this.context = context;
        this.payMoney=payMoney;
        this.orderNo=orderNo;
        this.payType=payType;
        this.quanId=quanId;
        this.isDiff=isDiff;
        this.data=data;
        initalize();
    }
    /**
     * Created on the first click and reused on later clicks; every success and failure callback
     * dismisses it.
     */
    DigUtils.DialogLoadUtils loadDialog;
    private void initalize() {
        this.popupView = LayoutInflater.from(context).inflate(R.layout.pop_shubi_kuaifu, null);
        // Must run before any bound field is touched, because tv_num, rv and bt stay null until
        // bound.
        ButterKnife.bind(this,popupView);
        setContentView(popupView);
        initWindow();
        // Concatenating with an empty string turns a null payMoney into the text "null" instead of
        // throwing.
        tv_num.setText(""+payMoney);
        adapter=new SHubiKuaifuAdapter(context,data);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        bt.setOnClickListener(v->{
            // The check returns true when the app is missing, after it has shown the download
            // prompt, so the click stops here.
            if (isInstallShubiApp())
                return;
            ShubiPayBean selectData = adapter.getSelectData();
            if (selectData==null){
                T.show(context,"请选择子钱包");
                return;
            }
            if (loadDialog==null)
                loadDialog=DigUtils.createDefaultLoad(context);
            loadDialog.show();
            if (isDiff){
                // Wallets whose name contains the marker text take the URL flow and send no token;
                // a null wallet name would throw here.
                if (selectData.getWalletName().contains("其他钱包")){
                    HttpUtils.getInstance().getNewbianminServer().getDiffPayUrl(orderNo, ""+payType,quanId).http(new OnHttpListener<PayUrlBean>() {
                        @Override
                        public void onSuccess(HttpBean<PayUrlBean> bean) {
                            // Any exception is caught and shown as a toast, including a null at
                            // any level of the nested getData chain or no activity able to open
                            // the URL. The dialog is dismissed first, so it closes on both paths.
                            try {
                                ShubiKuaifuPopWindow.this.loadDialog.dismiss();
                                String payUrl = bean.getData().getData().getPayUrl();
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(payUrl));
                                context.startActivity(intent);
                            } catch (Exception e) {
                                T.show(context,"获取支付链接异常");
                            }
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            ShubiKuaifuPopWindow.this.loadDialog.dismiss();
                            T.show(context,bean.getMsg());
                        }
                    });
                }else {
                    // Pays with the selected sub-wallet's token. Success posts BianminRefreshEvent
                    // so that subscribers can reload, then shows the server's message.
                    HttpUtils.getInstance().getNewbianminServer().getShubiDiffPayUrl(orderNo, ""+payType,quanId,selectData.getSubWalletToken()).http(new OnHttpListener<PayUrlBean>() {
                        @Override
                        public void onSuccess(HttpBean<PayUrlBean> bean) {
                            loadDialog.dismiss();
                            EventBus.getDefault().post(new BianminRefreshEvent());
                            T.show(context,bean.getMsg());
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            loadDialog.dismiss();
                            T.show(context,bean.getMsg());
                        }
                    });
                }
            }else {
                if (selectData.getWalletName().contains("其他钱包")){
                    HttpUtils.getInstance().getNewCilianService().getPayUrl(orderNo, ""+payType,quanId).http(new OnHttpListener<PayUrlBean>() {
                        @Override
                        public void onSuccess(HttpBean<PayUrlBean> bean) {
                            try {
                                String payUrl = bean.getData().getData().getPayUrl();
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(payUrl));
                                context.startActivity(intent);


                            } catch (Exception e) {
                                T.show(context,"获取支付链接异常");

                            }
                            // Dismissed after the try/catch, so the dialog closes whether or not
                            // opening the URL worked.
                            loadDialog.dismiss();
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            loadDialog.dismiss();
                            T.show(context,bean.getMsg());
                        }
                    });

                }else {
                    HttpUtils.getInstance().getNewCilianService()
                            .shubiPay(orderNo, "" +payType,quanId,selectData.getSubWalletToken()).http(new OnHttpListener<PayUrlBean>() {
                        @Override
                        public void onSuccess(HttpBean<PayUrlBean> bean) {
                            loadDialog.dismiss();
                            EventBus.getDefault().post(new BianminRefreshEvent());
                            T.show(context,bean.getMsg());
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            loadDialog.dismiss();
                            T.show(context,bean.getMsg());
                        }
                    });

                }
            }

        });
        dismiss();
    }
    /**
     * Sets the popup to full screen width and content height. Focusable plus outside-touchable
     * lets taps outside the popup dismiss it. A transparent background drawable is set, and the
     * dismiss listener restores the host window's opacity.
     */
    private void initWindow() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Multiplying by 1 keeps the full display width in pixels.
        setWidth(width*1);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        //设置背景色
        backgroundAlpha((Activity) context, 0.8f);
        //当弹出PopupWindow时，背景变半透明
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
                //关闭PopupWindow时，背景恢复不透明
            }
        });
    }

    /**
     * Sets the whole window's alpha and adds FLAG_DIM_BEHIND. The casts at the call sites require
     * the popup's context to be an Activity, otherwise they throw ClassCastException.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }



    public void showAtBottom(View v) {
        // Slides the content from one parent height below its place (y = 1) up to its final place
        // (y = 0), with no horizontal move.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, 0.0F,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0F);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        int[] location = new int[2];
        //获得控件在屏幕的位置，位置换为长度为2的int数组类型
        v.getLocationOnScreen(location);
        // Anchors the popup to the bottom of the window that holds v, with no offset; the
        // animation starts after it is shown so that the view is attached.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * Returns true when the required payment app package is not installed, after offering a cancel
     * or download dialog. Choice 2 opens the download page through a VIEW intent; returns false
     * when the app is present.
     */
    private boolean isInstallShubiApp() {
        if(!AppUtils.isInstallApk(context,"cn.gov.pbc.dcep")) {
            DigUtils.createDefaultOkNo(context, "提示", "未安装数字人民币APP，请下载数字人民币APP", "取消", "去下载", (sellectBt, sellectStr) -> {
                if (sellectBt ==2) {
                    T.show(context, "请先下载数字人民币app");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pilot.app.ecny.pbcdci.cn/download/index.html"));
                    context.startActivity(intent);
                }
            });
            return true;
        }
        return false;
    }
}
