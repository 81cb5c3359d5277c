/*
 * Asks the wallet service whether the current account has a wallet and answers the page
 * asynchronously with an isBind/msg object. A loading dialog is shown before the request and
 * dismissed in both callbacks. execute returns true at once, so the page's answer comes only from
 * the listener.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtwebview.X5WebView;

import java.util.concurrent.ExecutionException;

/**
 * @describe 查询是否开通了钱包
 */
public class PayUtils_IsOpenWallet_10017 implements AbsCommand {
    /**
     * The dialog is created from the Activity of the first execute and reused on later calls, so
     * it stays bound to that first Activity.
     */
    private DigUtils.DialogLoadUtils loadDialog;
    @Override
    public Long commandID() {
        return 10017L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) throws ExecutionException, InterruptedException {
        if(loadDialog==null)
            loadDialog = DigUtils.createDefaultLoad(activity);
        loadDialog.show();
        JSONObject user = new JSONObject();
        HttpUtils.getInstance()
                .getSiteappApiServer()
                .findEwalletInfo()
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        if(loadDialog!=null){
                            loadDialog.dismiss();
                        }
                        // Any non-null data counts as opened, and the payload itself is not
                        // inspected. isBind is sent as the string "true" or "false", not as a
                        // boolean.
                        if (bean.getData() != null) {
                            user.put("isBind", "true");
                            user.put("msg", "已开通");
                            callBackMethod.success(user);
                        } else {
                            user.put("isBind", "false");
                            user.put("msg", "未开通");
                            callBackMethod.success(user);
                        }


                    }
                    @Override
                    public void onFailure(HttpBean bean) {
                        if(loadDialog!=null){
                            loadDialog.dismiss();
                        }
                        callBackMethod.error(bean.getMsg());
                    }

                });
        return true;
    }
}
