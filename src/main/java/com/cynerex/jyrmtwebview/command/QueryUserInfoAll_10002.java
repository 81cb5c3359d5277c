/*
 * Returns the logged-in user's full profile, including the identity and verified-name fields, to
 * the page. type controls side effects: for 1 or 2, a missing login or profile also posts
 * AgainLoginEvent(1). For 2, a logged-in user who fails checkAuthState triggers
 * AgainLoginEvent(2), and the profile is still returned.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.UserInfo;
import com.cynerex.event.AgainLoginEvent;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtwebview.X5WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 查询用户所有数据
 */
public class QueryUserInfoAll_10002 implements AbsCommand {


    @Override
    public Long commandID() {
        return 10002L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {
        Object obj = callBackMethod.getInputParams("type");
        // A missing or non-integer type counts as 0, which only reports errors and posts no event.
        int type = 0;
        if (obj != null) {
            try {
                type = Integer.valueOf(obj.toString());
            } catch (Exception e) {

            }
        }

        if (!LoginManager.checkLoginState()) {
            callBackMethod.error("用户未登录");
            if (type == 1 || type==2)
                EventBus.getDefault().post(new AgainLoginEvent(1));
            return false;
        }

        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo == null) {
            callBackMethod.error("未获取到用户信息");
            if (type == 1 || type==2)
                EventBus.getDefault().post(new AgainLoginEvent(1));
            return false;
        }

        //实名认证判断
        if(type==2){
            // The event is posted before the data is sent and does not stop the success reply.
            if(!LoginManager.checkAuthState()){
                EventBus.getDefault().post(new AgainLoginEvent(2));
            }
        }

        JSONObject user = new JSONObject();
        user.put("username",userInfo.getUsername());
        user.put("mobile",userInfo.getMobile());
        user.put("headimg",userInfo.getHeadimg());
        user.put("uid",userInfo.getUid());
        user.put("gender",userInfo.getGender());
        user.put("identityId",userInfo.getIdentityId());
        user.put("authenticationName",userInfo.getAuthenticationName());
        callBackMethod.success(user);
        return false;
    }
}
