/*
 * Runs the real-name command for a web page: it checks the name and cardId inputs, requests a
 * certify id from the user API server, hands it to AliAuthUtils.auth, and after a passing auth
 * binds the same id with a second request. Results reach the page only through method.success or
 * method.error from the asynchronous callbacks; execute itself returns false before any of them
 * fire.
 */
package com.cynerex.jyrmtwebview.command.aliauth;

import android.app.Activity;

import com.cynerex.jyrmtalibaba.aliauth.AliAuthUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.command.AbsCommand;
import com.cynerex.jyrmtwebview.command.CallBackMethod;

/**
 * 实名认证
 */
public class OpenIdentifyNew_10019 implements AbsCommand {

    private static final String TAG = "OpenIdentify_10019";

    @Override
    public Long commandID() {
         /** 实名认证 */
        return 10019L;
    }

    @Override
    public Boolean execute(final X5WebView webView, Activity context, final CallBackMethod method) {

        // Both inputs are cast straight to String; an empty one ends the command with an error
        // before any request is sent.
        String name = (String) method.getInputParams("name");
        String cardId = (String) method.getInputParams("cardId");

        if (StringUtils.isEmpty(name)) {
            method.error("姓名不能为空");
            return false;
        }
        if (StringUtils.isEmpty(cardId)) {
            method.error("身份证不能为空");
            return false;
        }

        HttpUtils.getInstance()
                .getUserApiServer()
                .getAliCertifyId(name, cardId, 2, null)
                .http(new OnHttpListener<AliCertifyBean>() {

                    @Override
                    public void onSuccess(HttpBean<AliCertifyBean> bean) {

                        AliAuthUtils utils = new AliAuthUtils();

                        // A reply lacking data or a certifyId is still answered with an error, so
                        // the page gets a failure result instead of none.
                        if (bean.getData() != null && bean.getData().getCertifyId() != null) {
                            // Held final so the nested auth and bind listeners can capture it.
                            final String certifyId = bean.getData().getCertifyId();
                            utils.auth(context, certifyId, new AliAuthUtils.AliAuthListener() {
                                @Override
                                public void authSuccess() {
                                    // Success is reported only once binding succeeds; a passing
                                    // auth followed by a failed bind still gives the page an
                                    // error.
                                    HttpUtils.getInstance()
                                            .getUserApiServer()
                                            .bindAliCertifyId(certifyId)
                                            .http(new OnHttpListener() {
                                                @Override
                                                public void onSuccess(HttpBean bean) {
                                                    method.success("实名认证成功");
                                                }

                                                @Override
                                                public void onFailure(HttpBean bean) {
                                                    method.error("实名认证失败");
                                                }
                                            });
                                }

                                @Override
                                public void ahthFail() {
                                    method.error("实名认证失败");
                                }
                            });
                        } else {
                            T.show(context, "获取人脸识别信息失败，请重试");
                            method.error("获取人脸识别信息失败，请重试");
                        }
                    }

                    // On a failed first request the page gets a fixed failure text, while
                    // bean.getMsg() goes only to T.show.
                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(context, bean.getMsg());
                        method.error("实名认证失败");
                    }
                });

        // Every return in execute is false; the real outcome arrives later through method.
        return false;
    }
}
