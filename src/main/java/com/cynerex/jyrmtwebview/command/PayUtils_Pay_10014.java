/*
 * Runs a wallet payment in two steps. First, execute sends the order fields to the server, opens
 * the returned address in WebviewForPayActivity and registers this command as that activity's
 * PayListener. Second, when finish() is called, the order is queried with the orderNo, appid, sign
 * and timestamp kept in fields, and the result goes to the saved callback. The fields hold one
 * payment at a time, so a second execute before finish() overwrites them.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.content.Intent;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebviewForPayActivity;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.listener.PayListener;

import java.util.concurrent.ExecutionException;

/**
 * @describe 去支付接口
 */
public class PayUtils_Pay_10014 implements AbsCommand, PayListener {
    private DigUtils.DialogLoadUtils loadDialog;
    /**
     * These request fields are copied from the page in execute and reused by finish(), which takes
     * no parameters of its own.
     */
    String orderNo;
    String sign;
    String timestamp;
    String money;
    String des;
    String appid;
    /**
     * Holds the callback of the latest execute. finish() answers through it because the payment
     * result arrives after execute has returned.
     */
    CallBackMethod method;
    @Override
    public Long commandID() {
        return 10014L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) throws ExecutionException, InterruptedException {
        if (loadDialog == null)
            loadDialog = DigUtils.createDefaultLoad(activity);
        loadDialog.show();
        method=callBackMethod;
         // String.valueOf accepts orderPrice as either a number or a string, and a missing value
         // becomes the text "null".
         money = String.valueOf(callBackMethod.getInputParams("orderPrice"));
         orderNo = (String) callBackMethod.getInputParams("orderNo");
         des = (String) callBackMethod.getInputParams("comments");
         appid = (String) callBackMethod.getInputParams("walletAppId");
         sign = (String) callBackMethod.getInputParams("sign");
         timestamp = (String) callBackMethod.getInputParams("timestamp");

        HttpUtils.getInstance()
                .getSiteappApiServer()
                .ewalletPay(orderNo, money, des, appid, sign, timestamp)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.setClass(activity, WebviewForPayActivity.class);
                        // The response data is used as the address of the payment page.
                        intent.putExtra("url", bean.getData().toString());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        // The listener is registered only when the payment request succeeds. On
                        // failure the page gets the error directly.
                        WebviewForPayActivity.setPayListener(PayUtils_Pay_10014.this);
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                        // On failure the message is both shown as a toast and sent to the page.
                        T.show(activity, bean.getMsg());
                        callBackMethod.error(bean.getMsg());
                    }

                });

        return true;


    }

    @Override
    public void finish() {

        HttpUtils.getInstance()
                .getSiteappApiServer()
                .findEwalletOrder(orderNo, appid, sign, timestamp)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                      String result = bean.getData().toString();
                        method.success(result);
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                        method.error(bean.getMsg());
                    }

                });
    }
}
