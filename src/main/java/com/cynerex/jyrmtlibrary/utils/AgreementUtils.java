package com.cynerex.jyrmtlibrary.utils;

import com.cynerex.jyrmtlibrary.http.Constants;

/**
 * 用户协议、隐私条款的页面地址 (与 UserCenterApiServer.queryAgreement / queryIntimacy 同一地址)
 */
public class AgreementUtils {

    private static String agreementUrl;
    private static String intimacyUrl;

    /**
     * 按当前环境的地址生成协议地址
     */
    public static void init() {
        agreementUrl = Constants.Host.cmsAddress + "app?template=nav&code=user_agreement";
        intimacyUrl = Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmParams&module=agreement&code=privacy";
    }

    /**
     * 用户协议
     */
    public static String getAgreementUrl() {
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
