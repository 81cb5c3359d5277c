/*
 * Fetches the pay Referer config through the site app API and caches it as a JSON string under one
 * SPUtils key. getPayReferer returns that string, or "" until a fetch has stored data.
 */
package com.cynerex.jyrmtlibrary.utils;

import com.alibaba.fastjson.JSON;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;

/**
 * 微信 H5 支付的 Referer 配置 (wx/urlConfig), 取到后存入 SP
 */
public class WxPayRefererUtils {

    private static final String KEY_PAY_REFERER = "key_wx_pay_referer";

    public static void initPayReferer() {
        HttpUtils.getInstance().getSiteappApiServer().payUrlConfig().http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean httpBean) {
                // Null data leaves the earlier cached value in place instead of storing "null".
                if (httpBean.getData() != null) {
                    SPUtils.setString(KEY_PAY_REFERER, JSON.toJSONString(httpBean.getData()));
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                L.i("支付Referer配置获取失败:" + httpBean.getMsg());
            }
        });
    }

    /**
     * 存的配置 (JSON), 没有时为 ""
     */
    public static String getPayReferer() {
        return SPUtils.getString(KEY_PAY_REFERER, "");
    }
}
