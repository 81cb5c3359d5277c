/*
 * Runs face-based real-name verification for a name and ID-card number supplied by the page. After
 * checking that both are non-empty, it asks the user API for a certify ID and hands that ID to
 * AliAuthUtils, whose callbacks map to success or error. A response without a certify ID, or a
 * failed request, shows a toast and sends an error with the same text. execute always returns
 * false, before any of this finishes.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtalibaba.aliauth.AliAuthUtils;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.command.aliauth.AliCertifyBean;

/*********************
 * 描述 人脸实名认证
 *********************/
public class OpenIdentify_10003 implements AbsCommand {
    private static final String TAG = "OpenIdentify_10003";

    @Override
    public Long commandID() {
        return 10003L;
    }

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity context, CallBackMethod method) {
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
        // The listener runs after execute has returned, so every answer to the page comes from
        // these callbacks.
        HttpUtils.getInstance().getUserApiServer().getAliCertifyId(name, cardId, 2, null).http(new OnHttpListener<AliCertifyBean>() {
            @Override
            public void onSuccess(HttpBean<AliCertifyBean> aliCertifyBeanHttpBean) {
                AliAuthUtils aliAuthUtils = new AliAuthUtils();
                // Both the data and its certify ID must be present; if either is missing, the call
                // falls to the toast-and-error branch.
                if (aliCertifyBeanHttpBean.getData() != null && aliCertifyBeanHttpBean.getData().getCertifyId() != null) {
                    String certifyId = aliCertifyBeanHttpBean.getData().getCertifyId();
                    aliAuthUtils.auth(context, certifyId, new AliAuthUtils.AliAuthListener() {
                        @Override
                        public void authSuccess() {
                            method.success("认证成功");
                        }

                        @Override
                        public void ahthFail() {
                            method.error("认证失败");
                        }
                    });
                } else {
                    T.show(context, "获取人脸识别信息失败，请重试");
                    method.error("获取人脸识别信息失败，请重试");
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                T.show(context, httpBean.getMsg());
                method.error(httpBean.getMsg());
            }
        });
        return false;
    }
}
