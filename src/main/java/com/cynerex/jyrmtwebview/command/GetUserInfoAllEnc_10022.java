/*
 * Fetches the user's full encrypted profile for a given appId, after an optional login or
 * authentication gate. A type of "1" requires login and a type of "2" requires authentication. If
 * the check fails, it posts AgainLoginEvent with that level and returns false without answering
 * the page. Otherwise a loading dialog stays up while getUserInfoAllEnc runs, and the response
 * data goes to success or the message goes to error.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.event.AgainLoginEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtwebview.X5WebView;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/*********************
 * 描述 获取用户详细信息 加密
 *********************/
public class GetUserInfoAllEnc_10022 implements AbsCommand {
    @Override
    public Long commandID() {
        return 10022L;
    }

    /**
     * Created on first use and reused by later calls on the same instance, so it stays bound to
     * the first activity passed in.
     */
    private DigUtils.DialogLoadUtils loadDialog;

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod method) throws ExecutionException, InterruptedException {
        String type = (String) method.getInputParams("type");
        String appId = (String) method.getInputParams("appId");
        if (null != type && type.equals("1")){
            Boolean loginState = LoginManager.checkLoginState();
            if (!loginState) {
                EventBus.getDefault().post(new AgainLoginEvent(1));
                return false;
            }
        } else if (null != type && type.equals("2")){//未认证
            Boolean loginState = LoginManager.checkAuthState();
            if (!loginState) {
                EventBus.getDefault().post(new AgainLoginEvent(2));
                return false;
            }
        }
        // A missing appId ends the call with no request and no answer to the page.
        if (appId == null){
            return false;
        }
        if (loadDialog == null) {
            loadDialog = DigUtils.createDefaultLoad(activity);
        }
        loadDialog.show();
        HttpUtils.getInstance().getSiteappApiServer().getUserInfoAllEnc(appId).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean accessBean) {
                if (loadDialog != null){
                    loadDialog.dismiss();
                }
                method.success(accessBean.getData());
            }
            @Override
            public void onFailure(HttpBean accessBean) {
                if (loadDialog != null){
                    loadDialog.dismiss();
                }
                method.error(accessBean.getMsg());
            }
        });
        // True means the request was sent; the answer arrives later in the listener.
        return true;
    }
}
