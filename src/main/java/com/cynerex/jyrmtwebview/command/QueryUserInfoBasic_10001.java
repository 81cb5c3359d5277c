/*
 * Returns the logged-in user's username, mobile, head image and uid to the page. It fails with an
 * error if nobody is logged in or no profile is stored. Only type 1 also posts AgainLoginEvent(1)
 * on those failures, and type 2 gets no special handling here.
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
 * @describe 查询用户基本信息
 */
public class QueryUserInfoBasic_10001 implements AbsCommand {


    @Override
    public Long commandID() {
        return 10001L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {
        Object obj = callBackMethod.getInputParams("type");
        // type defaults to 0 when it is missing or not an integer, for example "x", and then no
        // event is posted.
        int type = 0;
        if (obj != null) {
            try {
                type = Integer.valueOf(obj.toString());
            } catch (Exception e) {

            }
        }

        if (!LoginManager.checkLoginState()) {
            callBackMethod.error("用户未登录");
            if (type == 1)
                EventBus.getDefault().post(new AgainLoginEvent(1));
            return false;
        }

        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo == null) {
            callBackMethod.error("未获取到用户信息");
            if (type == 1)
                EventBus.getDefault().post(new AgainLoginEvent(1));
            return false;
        }

        JSONObject user = new JSONObject();
        user.put("username",userInfo.getUsername());
        user.put("mobile",userInfo.getMobile());
        user.put("headimg",userInfo.getHeadimg());
        user.put("uid",userInfo.getUid());
        callBackMethod.success(user);
        return false;
    }
}
