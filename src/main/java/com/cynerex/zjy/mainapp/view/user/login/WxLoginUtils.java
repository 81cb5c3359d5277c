/*
 * Starts WeChat sign-in or opens a WeChat mini program from a given context. Each call creates a
 * fresh API handle and, if the WeChat client is missing, shows a short toast instead of sending a
 * request.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import android.content.Context;
import android.widget.Toast;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginUtils {
    Context context;
    public WxLoginUtils(Context context){
        this.context = context;
    }
    public void wxLogin() {
        // The third argument turns on the SDK's signature check; the app is registered with WeChat
        // before the auth request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        if (api.isWXAppInstalled()) {
            api.registerApp("YOUR_WX_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope; the state string travels with the request and comes
            // back in the auth response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
    public void wxMiniJump(String userName,String path){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;  // 小程序原始id
            req.path = path;
            // The mini program environment comes from the shared Constants.WX_ENV rather than from
            // a parameter.
            req.miniprogramType = Constants.WX_ENV;
            api.sendReq(req);
        } else {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
