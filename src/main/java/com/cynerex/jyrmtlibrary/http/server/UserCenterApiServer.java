/*
 * Builds request descriptions for login, verification codes, password reset and phone binding, and
 * for agreement pages, upgrade checks and gesture-password settings. The constructor sets the
 * inherited HOTURL to PROFILE_URL. Methods that call setUrl give a path. Methods that call
 * setUrlNoHot pass an address already built from Constants. Each method sets the endpoint, the
 * HTTP method and any parameters on this instance, then returns it for chaining. The
 * usercenter/user calls put their values straight into the URL query string instead of using
 * putParame.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

public class UserCenterApiServer extends BaseApi {
    public UserCenterApiServer(){
        HOTURL = Constants.Host.PROFILE_URL;
    }

    /**
     * 用户协议
     */
    public BaseApi queryAgreement(){
        // The address is built from cmsAddress plus a fixed query. Caching is enabled, as it is
        // for queryIntimacy.
        setUrlNoHot(Constants.Host.cmsAddress+"app?template=nav&code=user_agreement");
        setType(TYPE.POST);
        setCache(true);
        return this;
    }

    /**
     * 隐私协议
     */
    public BaseApi queryIntimacy(){
        // This address is built from ROOT_URL, not from the PROFILE_URL this class sets in its
        // constructor. The query selects the privacy entry of gdmmParams.
        setUrlNoHot(Constants.Host.ROOT_URL +"gdmm/list?service_name=gdmmParams&module=agreement&code=privacy");
        setType(TYPE.POST);
        setCache(true);
        return this;
    }

    /**
     * 检查更新
     */
    public BaseApi upgrade(){
        setUrlNoHot(Constants.Url.UPGRADE);
        // The literal 410 sent as device_type is the same value other methods here send as
        // appType.
        this.putParame("device_type",410);
        setType(TYPE.POST);
        return this;
    }

    public BaseApi getTimeStamp(){
        setUrl("timeutil/servertimestamp");
        // A GET request with no parameters.
        this.setType(TYPE.GET);
        return this;
    }

    /**
     * 登陆
     * @param logintype 为1时用密码登录，否则用验证码登录
     */
    public BaseApi login(String loginname,int logintype,String psdOrVcode){
        setUrlNoHot(Constants.Url.LOGIN);
        this.setType(TYPE.POST);
        this.putParame("loginname",loginname);
        this.putParame("logintype",logintype);
        // Only a logintype of exactly 1 sends password. Any other value, such as 0 or 2, sends the
        // same string as vcode. Both branches then add appType 410 and deviceType 2.
        if(logintype==1){
            this.putParame("password",psdOrVcode);
        }else{
            this.putParame("vcode", psdOrVcode);
        }
        this.putParame("appType",410);
        this.putParame("deviceType",2);
        return this;
    }

    /**
     * 发送验证码
     */
    public BaseApi obtain_verify_code(String mobile, String type){
        setUrlNoHot(Constants.Url.OBTAIN_VERIFY_CODE);
        this.setType(TYPE.POST);
        this.putParame("mobile",mobile);
        this.putParame("type", type);
        this.putParame("appType",410);
        return this;
    }

    public BaseApi check_verify_code(String mobile, String type, String vcode){
        setUrlNoHot(Constants.Url.CHECK_VERIFY_CODE);
        this.setType(TYPE.POST);
        this.putParame("mobile", mobile);
        this.putParame("type", type);
        this.putParame("vcode", vcode);
        return this;
    }

    /**
     * 忘记密码的validcation
     */
    public BaseApi obtainVerifyCodeByRetrievePwd(String type){
        setUrlNoHot(Constants.Url.RETRIEVE_PWD);
        this.setType(TYPE.POST);
        this.putParame("type", type);
        this.putParame("appType",410);
        return this;
    }
    /**
     * 退出登陆
     */
    public BaseApi logout(){
        setUrlNoHot(Constants.Url.LOGOUT);
        this.setType(TYPE.POST);
        // The uid is read from LoginManager when the request is built, so build it before the
        // session is cleared.
        this.putParame("uid", LoginManager.getUid());
        return this;
    }

    /**
     * 重置密码
     */
    public BaseApi reset_pwd(String mobile, String pwd, String vcode) {
        setUrlNoHot(Constants.Url.RESET_PWD);
        this.setType(TYPE.POST);
        this.putParame("mobile",mobile);
        this.putParame("password", pwd);
        this.putParame("vcode", vcode);
        return this;
    }

    public BaseApi check_login_pwd_is_exist(String mobile) {
        setUrlNoHot(Constants.Url.CHECK_LOGIN_PWD_IS_EXIST);
        // Uses GET with mobile as a parameter, as check_bind_phone_url does.
        this.setType(TYPE.GET);
        this.putParame("mobile", mobile);
        return this;
    }

    public BaseApi check_bind_phone_url(String mobile) {
        setUrlNoHot(Constants.Url.CHECK_BIND_PHONE_URL);
        this.setType(TYPE.GET);
        this.putParame("mobile", mobile);
        return this;
    }

    public BaseApi bind_phone_url(String mobile, String vcode) {
        setUrlNoHot(Constants.Url.BIND_PHONE_URL);
        this.setType(TYPE.POST);
        this.putParame("mobile", mobile);
        this.putParame("vcode", vcode);
        return this;
    }

    /**
     * 获取验证码(走usercenter接口,发到当前登录用户的手机)
     */
    public BaseApi getCertificateSms(String appVer,String type){
        // The mobile comes from LoginManager, not from an argument. appType 410 is fixed in the
        // query string. appVer and type are concatenated exactly as passed.
        setUrl("usercenter/user/sendmobile?appType=410&appVer="+appVer+"&type="+type+"&mobile="+ LoginManager.getUserMobile());
        this.setType(TYPE.GET);
        return this;
    }

    /**
     * 发送手势密码(身份验证)
     */
    public BaseApi sendPasswordAuth(String password,String authCode,String oldPassword){
        // All three values are concatenated into the query as they stand. A null argument appears
        // as the text null.
        setUrl("usercenter/user/saveGesturePassword?password="+password+"&authCode="+authCode+"&oldPassword="+oldPassword);
        this.setType(TYPE.POST);
        return this;
    }

    /**
     * 修改手势密码
     */
    public BaseApi changePasswordAuth(String password,String oldPassword){
        // Same endpoint as sendPasswordAuth, but without authCode.
        setUrl("usercenter/user/saveGesturePassword?password="+password+"&oldPassword="+oldPassword);
        this.setType(TYPE.POST);
        return this;
    }

    /**
     * 认证手势密码
     */
    public BaseApi authPasswordAuth(String password){
        setUrl("usercenter/user/checkGesturePassword?password="+password);
        this.setType(TYPE.POST);
        return this;
    }

    /**
     * 校验短信验证码
     */
    public BaseApi authPasswordAuthSMS(String vcode){
        setUrl("usercenter/user/checkMobileCode?vcode="+vcode);
        this.setType(TYPE.POST);
        return this;
    }

    /**
     * 保存手势密码状态
     */
    public BaseApi savePasswordAuthStatus(String status){
        // status goes into the query string of a POST, with no body parameters.
        setUrl("usercenter/user/updateGesturePasswordStatus?status="+status);
        this.setType(TYPE.POST);
        return this;
    }

    /**
     * 判断是否注册
     */
    public BaseApi isLoginByPhone(String phone){
        // The phone is passed in the query string even though the request uses POST.
        setUrl("usercenter/user/isRegister?phone="+phone);
        this.setType(TYPE.POST);
        return this;
    }

}
