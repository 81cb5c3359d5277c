/*
 * Drives one-tap number login through PhoneNumberAuthHelper. init builds a token listener, gets
 * the helper, enables SDK logging and sets the secret. It then creates the page config with the
 * context cast to Activity, so the constructor must receive an Activity. Finally it configures the
 * page and requests a token. Code 600000 passes the token to PhoneAuthListener, while every failed
 * callback reports getTokenFail. Both paths close the page and detach the listener.
 */
package com.cynerex.jyrmtalibaba.phoneauth;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneAuthUtils {

    /**
     * Handed to setAuthSDKInfo during init.
     */
    public static final String AUTH_SECRET = "YOUR_AUTH_SECRET";
    Context context;

    public PhoneAuthUtils(Context context) {
        this.context = context;
    }

    /**
     * These three fields are null until init runs; getLoginToken depends on mPhoneNumberAuthHelper
     * being set.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private BaseUIConfig mUIConfig;

    public interface PhoneAuthListener {
        void getTokenSuccess(String token);

        void getTokenFail();
    }

    public void init(PhoneAuthListener listener) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 600001 only logs that the page opened. Only 600000 carries the token, and
                    // after it the page is closed and the listener detached so no further results
                    // arrive.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        listener.getTokenSuccess(tokenRet.getToken());
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("700000".equals(tokenRet.getCode())) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs for every failure, whatever the code, and also when the payload cannot be
                // parsed.
                listener.getTokenFail();
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        //初始化sdk
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenResultListener);
        //设置是否打开sdk的log信息
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        //设置sdk秘钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(AUTH_SECRET);
        //初始化UI
        mUIConfig = BaseUIConfig.init((Activity) context, mPhoneNumberAuthHelper);
        oneKeyLogin();
    }

    private void oneKeyLogin() {
        // Gets the helper again with the application context and the same listener before
        // configuring the page; the timeout 3000 is passed straight to the SDK.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context.getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        getLoginToken(3000);
    }


    /**
     * 拉起授权页并获取登录token
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(context, timeOut);
    }
}
