/*
 * Builds requests against the api-2b path of the civilian host: captcha sending and checking,
 * registration, store application status, organization types, services and protocol texts. Each
 * method fills in the url, method and parameters on this object and returns it for http or
 * httpSync.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

public class CivilianBusinessService extends BaseApi {
    public CivilianBusinessService(){
        // With this prefix, setUrl("getCommonCaptcha") yields civilianAddress followed by
        // "/api-2b/v1.0/getCommonCaptcha".
        HOTURL = Constants.Host.civilianAddress+"/api-2b/v1.0/";
    }
    public BaseApi getProtocol(){
        setUrl("protocol/service_protocol");
        setType(TYPE.GET);
        // This is the only builder in this class that turns caching on; the others leave the flag
        // as it already was on the object.
        setCache(true);
        return this;
    }

    public BaseApi sendSms(String phone){
        setUrl("getCommonCaptcha");
        setType(TYPE.POST);
        putParame("phoneNumber",phone);
        return this;
    }

    public BaseApi smsCheck(String phone,String smsCode){
        setUrl("getCommonCaptchaCheck");
        setType(TYPE.POST);
        putParame("phoneNumber",phone);
        putParame("code",smsCode);
        return this;
    }

    public BaseApi register(String phone,String password){
        setUrl("register?role=1");
        setType(TYPE.POST);
        putParame("mobilePhone",phone);
        putParame("password",password);
        putParame("realName","");
        return this;
    }

    public BaseApi getShopStatus(String phoneNum){
        // phoneNum is appended to the query string as given.
        setUrl("store/applyInfo?mobile="+phoneNum);
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getZzlx(){
        setUrl("store/orgTypes");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getAllService() {
        setUrl("product/services");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getKnow(){
        setUrl("protocol/merchant_entry_protocol");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getNewKnow(){
        setUrl("protocol/ruzhu_protocol");
        setType(TYPE.GET);
        return this;
    }
}
