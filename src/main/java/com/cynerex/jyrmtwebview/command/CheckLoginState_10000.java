/*
 * Reports whether the user is logged in, as {isLogin: boolean}. When the page passes isLogin "1"
 * while no one is logged in, it also posts AgainLoginEvent(1) on EventBus.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.event.AgainLoginEvent;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtwebview.X5WebView;

import org.greenrobot.eventbus.EventBus;

/*********************
 * 描述 检查登录状态
 *********************/
public class CheckLoginState_10000 implements AbsCommand {
    @Override
    public Long commandID() {
        return 10000L;
    }

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod method) {
        // isLogin must be a String or absent, because the cast fails on other JSON types.
        String isLogin = (String) method.getInputParams("isLogin");

        JSONObject obj = new JSONObject();
        boolean checkLoginState = LoginManager.checkLoginState();
        obj.put("isLogin", checkLoginState);
        if (!checkLoginState) {
            if (null != isLogin && "1".equals(isLogin)) {
                // 未登录且要求登录时，发起登录
                EventBus.getDefault().post(new AgainLoginEvent(1));
            }
        }
        // The answer is sent even when a login is requested, so it reflects the state before any
        // login.
        method.success(obj);
        return false;
    }
}
