/*
 * Caches the two agreement page addresses in static fields. Each run of init sends both queries. A
 * success stores a field from the first element of its list, and a failure only logs. Each getter
 * starts init while its field is still null and returns whatever is stored at that moment.
 */
package com.cynerex.jyrmtlibrary.utils;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;

import java.util.List;

/**
 * 用户协议、隐私条款的页面地址 (取自 UserCenterApiServer.queryAgreement / queryIntimacy 的数据)
 */
public class AgreementUtils {

    private static String agreementUrl;
    private static String intimacyUrl;

    /**
     * 向服务端查询协议地址
     */
    public static void init() {
        HttpUtils.getInstance().getApiCenterServer().queryAgreement().http(new OnHttpListener<List<JSONObject>>() {
            @Override
            public void onSuccess(HttpBean<List<JSONObject>> httpBean) {
                if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                    // The agreement address comes from the url key and the privacy address from
                    // value; an empty or missing list leaves the field unchanged.
                    agreementUrl = httpBean.getData().get(0).getString("url");
                }
            }

            @Override
            public void onFailure(HttpBean<List<JSONObject>> httpBean) {
                L.i("用户协议获取失败:" + httpBean.getMsg());
            }
        });
        HttpUtils.getInstance().getApiCenterServer().queryIntimacy().http(new OnHttpListener<List<JSONObject>>() {
            @Override
            public void onSuccess(HttpBean<List<JSONObject>> httpBean) {
                if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                    intimacyUrl = httpBean.getData().get(0).getString("value");
                }
            }

            @Override
            public void onFailure(HttpBean<List<JSONObject>> httpBean) {
                L.i("隐私条款获取失败:" + httpBean.getMsg());
            }
        });
    }

    /**
     * 用户协议
     */
    public static String getAgreementUrl() {
        // If the callbacks have not run yet, this still returns null; either getter sends both
        // queries again while its field is null.
        if (agreementUrl == null) {
            init();
        }
        return agreementUrl;
    }

    /**
     * 隐私条款
     */
    public static String getIntimacyUrl() {
        if (intimacyUrl == null) {
            init();
        }
        return intimacyUrl;
    }
}
