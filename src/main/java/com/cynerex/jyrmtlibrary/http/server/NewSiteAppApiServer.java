/*
 * Builds login and account-binding requests for the profile host; every one is a GET whose path
 * and parameters are set on this instance before it is returned. The login builders share
 * usercenter/user/login, except findUserInfoByToken, which uses the 2.0 path. They differ only in
 * the logintype value and in whether they send an accessToken or openid with loginname and vcode.
 * All of them send deviceType 2.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

/**
 * 用户信息接口
 */
public class NewSiteAppApiServer extends BaseApi {

    public NewSiteAppApiServer() {
        HOTURL = Constants.Host.PROFILE_URL;

    }

    /**
     * 登录或者注册接口  2.0 （新-用户中心接口）
     * @param accessToken 第三方accessToken
     */
    public BaseApi findUserInfoByToken(String accessToken) {
        setUrl("usercenter/2.0/user/login");
        setType(TYPE.GET);
        putParame("accessToken", accessToken);
        // logintype 3 is sent only to the 2.0 path; the other login builders use 4 through 7 on
        // the older path.
        putParame("logintype", 3);
        putParame("deviceType", 2);
        return this;
    }
    /**
     * 登录或者注册接口 （新-用户中心接口）
     * @param accessToken
     */
    public BaseApi findUserInfoByWx(String accessToken) {
        setUrl("usercenter/user/login");
        setType(TYPE.GET);
        putParame("accessToken", accessToken);
        putParame("logintype", 5);
        putParame("deviceType", 2);
        return this;
    }

    public BaseApi findUserInfoByQQ(String accessToken) {
        setUrl("usercenter/user/login");
        setType(TYPE.GET);
        putParame("accessToken", accessToken);
        putParame("logintype", 4);
        putParame("deviceType", 2);
        return this;
    }


    public BaseApi findUserInfoByBindWx(String openid, String loginname, String vcode) {
        setUrl("usercenter/user/login");
        setType(TYPE.GET);
        // In this bind-style login, openid, loginname and vcode replace the accessToken, with
        // logintype 6 here and 7 in findUserInfoByBindQQ.
        putParame("openid", openid);
        putParame("logintype", 6);
        putParame("loginname", loginname);
        putParame("vcode", vcode);
        putParame("deviceType", 2);
        return this;
    }

    public BaseApi findUserInfoByBindQQ(String openid, String loginname, String vcode) {
        setUrl("usercenter/user/login");
        setType(TYPE.GET);
        putParame("openid", openid);
        putParame("logintype", 7);
        putParame("loginname", loginname);
        putParame("vcode", vcode);
        putParame("deviceType", 2);
        return this;
    }

    /**
     * 绑定qq或者微信 ，需要用户登录之后才可使用
     * @param type 1：微信；2：qq
     * @param accessToken 对应微信或者qq提供的accessToken
     */
    public BaseApi BindQQAndWX(String type,String accessToken){
        // type and accessToken are concatenated into the path rather than put as parameters,
        // unlike the login builders.
        setUrl("usercenter/user/bind?type="+type+"&accessToken="+accessToken);
        setType(TYPE.GET);
        return this;
    }

    /**
     * 解绑qq或者微信 ，需要用户登录之后才可使用
     * @param type 1：微信；2：qq
     */
    public BaseApi unBindQQAndWX(String type){
        setUrl("/usercenter/user/unbind?type="+type);
        setType(TYPE.GET);
        return this;
    }
}
