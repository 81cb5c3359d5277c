/*
 * Checks that a user is logged in, then opens a payment mini program with a path built from the
 * page's parameters plus the current uid. The callback is kept in a field so that upWxPayStatus
 * can later pass a WxPayEvent's msg back to the page.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.utils.WxLoginUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe  打开微信通用小程序
 */
public class WxCommonPay_10024 implements AbsCommand {

    CallBackMethod callback;

	@Override
	public Long commandID() {
		return 10024L;
	}

	@Override
	public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {
        if(!LoginManager.checkLoginState()){
            callBackMethod.error("请先登录");
            return false;
        }
        callback=callBackMethod;

        // The parameters are concatenated as given, and a missing one appears as the text "null".
        String appId=String.valueOf(callBackMethod.getInputParams("appId"));

        //打开微信小程序
        String path="pages/pay/commenpay?sceneId="+ callBackMethod.getInputParams("sceneId")+"&appid="+appId+"&orderId="+ callBackMethod.getInputParams("orderId")
                +"&timestamp="+ callBackMethod.getInputParams("timestamp")+"&appSign="+ callBackMethod.getInputParams("appSign")+"&uid="+ LoginManager.getUid();

        WxLoginUtils wxLoginUtils = new WxLoginUtils(activity);
        wxLoginUtils.wxMiniJump("YOUR_MINI_PROGRAM_ID", path);


        return false;
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
     public void upWxPayStatus(WxPayEvent event){
        // Replies only if an execute has stored a callback, and every later event goes to that
        // latest callback.
        if(callback!=null){
            callback.success(event.msg);
        }
     }

}
