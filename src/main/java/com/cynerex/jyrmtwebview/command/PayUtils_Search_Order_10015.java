/*
 * Queries the server for a wallet order's status, using orderNo, walletAppId, sign and timestamp
 * taken from the page. The response data goes back to the page as a string. A loading dialog
 * covers the request and is dismissed in both callbacks, and execute returns true before the
 * answer arrives.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtwebview.X5WebView;

import java.util.concurrent.ExecutionException;

/**
 * @describe 查询支付结果
 */
public class PayUtils_Search_Order_10015 implements AbsCommand {
    /**
     * Created on the first execute from that call's Activity and reused afterwards.
     */
    private DigUtils.DialogLoadUtils loadDialog;

    @Override
    public Long commandID() {
        return 10015L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) throws ExecutionException, InterruptedException {
        if (loadDialog == null)
            loadDialog = DigUtils.createDefaultLoad(activity);
        loadDialog.show();
        String orderNo = (String) callBackMethod.getInputParams("orderNo");
        String walletAppId = (String) callBackMethod.getInputParams("walletAppId");
        String sign = (String) callBackMethod.getInputParams("sign");
        String timestamp = (String) callBackMethod.getInputParams("timestamp");
        HttpUtils.getInstance()
                .getSiteappApiServer()
                .findEwalletOrder(orderNo, walletAppId, sign, timestamp)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                        // The data is sent through toString(), so the page receives text rather
                        // than a JSON object.
                        callBackMethod.success(bean.getData().toString());
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        if (loadDialog != null) {
                            loadDialog.dismiss();
                        }
                       callBackMethod.error(bean.getMsg().toString());
                    }

                });

        return true;
    }
}
