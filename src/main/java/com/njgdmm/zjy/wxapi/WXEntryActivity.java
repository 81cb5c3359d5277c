package com.njgdmm.zjy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtwebview.command.WxPayEvent;
import com.cynerex.zjy.mainapp.event.WxLoginEvent;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.SplashActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback screen: WeChat opens it with its answer. A successful login answer is
 * posted as WxLoginEvent for the login and binding screens, a mini program's answer as WxPayEvent
 * for the web page that opened it. A request to open the app at a page starts the app with that
 * page code under "wx_jump_key".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.wx_appId, true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (req instanceof ShowMessageFromWX.Req) {
            String page = ((ShowMessageFromWX.Req) req).message.messageExt;
            if (MainActivity.isMainState) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("wx_jump_key", page);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, MainActivity.class).putExtra("wx_jump_key", page));
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) resp).code));
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            EventBus.getDefault().post(new WxPayEvent(((WXLaunchMiniProgram.Resp) resp).extMsg));
        }
    }
}
