package com.cynerex.jyrmtwebview.utils;

import android.app.Activity;
import android.widget.Toast;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini-program page for the web view's commands. Without WeChat on the phone it
 * only shows a toast.
 */
public class WxLoginUtils {
    private final Activity activity;

    public WxLoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * userName is the mini-program's original id, path the page with its query.
     */
    public void wxMiniJump(String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.wx_appId);
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            req.path = path;
            req.miniprogramType = Constants.WX_ENV;
            api.sendReq(req);
        } else {
            Toast.makeText(activity, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
