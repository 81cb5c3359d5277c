/*
 * Builds citizen-card requests against the citizen-card host and sends them. Each builder puts a
 * transaction code and fixed business and operator ids in the URL query. Each also adds the
 * logged-in user's certificate number, phone and device id from LoginManager, and returns this so
 * the call can be chained into citizenCardHttp. citizenCardHttp moves the query into the body JSON
 * and posts it as a one-element array. It parses the reply into CitizenCardResponse and sends it
 * to the listener according to the error field.
 */
package com.cynerex.jyrmtlibrary.http.server.citizencard;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HCallFormattingResult;
import com.cynerex.jyrmtlibrary.http.server.BaseApi;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.L;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Set;

/**
 * 市民卡 网络请求服务
 */

public class CitizenCardService extends BaseApi {
    /**
     * Holds only the most recent post; each call to citizenCardHttp replaces it, so cancelHttp
     * stops only the latest request.
     */
    private Callback.Cancelable providentPost;

    public CitizenCardService() {
        super();
        // Set in the constructor before any builder runs, so every request from this service
        // targets the citizen-card host.
        HOTURL = Constants.Host.citizenCardAddress;
    }

    /**
     * 绑定
     */
    public CitizenCardService bindCard() {
        setUrl("easy-service/invoke?trcode=LF002&bizid=100101100000930&operid=112");
        setType(BaseApi.TYPE.POST);
        // A logged-in user is required; getUserInfo's result is used without a null check in every
        // builder.
        UserInfo userInfo = LoginManager.getUserInfo();
        putParame("certno", userInfo.getIdentityId());
        putParame("name", userInfo.getAuthenticationName());
        putParame("phone", userInfo.getMobile());
        putParame("deviceid", LoginManager.getUid());
        return this;
    }

    /**
     * 解绑
     */
    public CitizenCardService unbindCard() {
        setUrl("easy-service/invoke?trcode=LF003&bizid=100101100000930&operid=112");
        setType(BaseApi.TYPE.POST);
        UserInfo userInfo = LoginManager.getUserInfo();
        putParame("certno", userInfo.getIdentityId());
        putParame("name", userInfo.getAuthenticationName());
        putParame("phone", userInfo.getMobile());
        putParame("deviceid", LoginManager.getUid());
        return this;
    }

    /**
     * 获取信息
     */
    public CitizenCardService getInfo() {
        // No setType call here, so the stored type stays as it was; citizenCardHttp always posts
        // regardless of it.
        setUrl("easy-service/invoke?trcode=LF004&bizid=100101100000930&operid=112");
        UserInfo userInfo = LoginManager.getUserInfo();
        putParame("certno", userInfo.getIdentityId());
        putParame("phone", userInfo.getMobile());
        putParame("deviceid", LoginManager.getUid());
        return this;
    }
    /**
     * 检测是否绑定
     */
    public CitizenCardService getStatus() {
        setUrl("easy-service/invoke?trcode=LF006&bizid=100101100000930&operid=112");
        setType(BaseApi.TYPE.POST);
        UserInfo userInfo = LoginManager.getUserInfo();
        putParame("certno", userInfo.getIdentityId());
        putParame("phone", userInfo.getMobile());
        putParame("deviceid", LoginManager.getUid());
        return this;
    }

    /**
     * 挂失
     */
    public CitizenCardService reportLost(String psw) {
        // flag=1 sits in the query, so citizenCardHttp moves it into the body next to psw.
        setUrl("easy-service/invoke?trcode=LF005&bizid=100101100000930&operid=112&flag=1");
        setType(BaseApi.TYPE.POST);
        UserInfo userInfo = LoginManager.getUserInfo();
        putParame("certno", userInfo.getIdentityId());
        putParame("phone", userInfo.getMobile());
        // The password goes into the request body; only the log line masks it.
        putParame("psw", psw);
        putParame("deviceid", LoginManager.getUid());
        return this;
    }



    /**
     * onSuccess fires only when the reply's error is 200; onFailure receives either the server's
     * msg or a formatted network error.
     */
    public abstract static class OnCitizenCardHttpListener {
        public abstract void onSuccess(CitizenCardResponse res);

        public abstract void onFailure(String errMsg);
    }

    /**
     * URL 中的查询参数并入请求体，以 JSON 数组形式提交
     */
    public void citizenCardHttp(final OnCitizenCardHttpListener _listener) {
      // Example: for "easy-service/invoke?trcode=LF004&bizid=…&operid=112", the trcode, bizid and
      // operid keys are added next to certno, phone and deviceid.
      JSONObject cardParam=this.getParames();
        Uri uri=Uri.parse(this.url);
        Set<String> keyset=uri.getQueryParameterNames();
        for (String key : keyset) {
            String val= uri.getQueryParameter(key);
            cardParam.put(key,val);
        }
        // The query is stripped from the posted URL, so those codes travel only in the body.
        RequestParams params = new RequestParams(uri.buildUpon().clearQuery().build().toString());
        params.setHeader("Content-Type", "application/json");
        // The body takes the form [{"certno":…,"trcode":…}], a single-element JSON array.
        String jsonp="["+cardParam.toString()+"]";
        params.setBodyContent(jsonp);
        // 日志中不输出密码
        JSONObject logParam = new JSONObject(getParames());
        if (logParam.containsKey("psw")) {
            logParam.put("psw", "******");
        }
        L.http("市民卡--访问:" + logParam);
        providentPost = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                L.http("市民卡--成功:" + result);
                if (_listener != null) {
                    CitizenCardResponse citizenCardRes = JSON.parseObject(result, CitizenCardResponse.class);
                    // Any code other than 200 passes msg to onFailure and returns before
                    // onSuccess.
                    if (citizenCardRes.error !=200) {
                        if (_listener != null) {
                            _listener.onFailure(citizenCardRes.msg);
                        }
                        return;
                    }
                    // 成功
                    if (_listener != null) {
                        _listener.onSuccess(citizenCardRes);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reports the failure through HCallFormattingResult's text after cancelling the
                // stored handle.
                cancelHttp();
                L.http("市民卡 网络错误(" + getUrl() + ") 错误信息:" + ex.getMessage());
                String strMsg;
                strMsg = HCallFormattingResult.getErrorString(ex.getMessage());
                if (_listener != null) {
                    _listener.onFailure(strMsg);
                }
                ex.printStackTrace();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Only logs; the listener gets neither onSuccess nor onFailure after a cancel.
                cancelHttp();
                L.http("市民卡--主动取消(" + getUrl() + ") ");
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Does nothing until a request has been posted.
     */
    public void cancelHttp() {
        if (providentPost != null) {
            providentPost.cancel();
        }
    }

}
