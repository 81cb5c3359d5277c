/*
 * Carries one H5 request's parameters and callback identity, and sends the result back to the
 * page. Command implementations read inputs with getInputParams and finish by calling success or
 * error. Each of those serializes the given object to JSON with fastjson and hands it to
 * X5WebView.noticeJsCallback under this request's uuid.
 */
package com.cynerex.jyrmtwebview.command;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtwebview.X5WebView;

public class CallBackMethod {
    private String methodType;//用来标识该请求来自于哪个相应接口
    private Long timestamp;
    private String sign;
    private String uuid;
    private String appId;
    private String originUrl;
    private JSONObject paramsObj;
    private X5WebView _X5WebView;

    public CallBackMethod(String methodType, X5WebView _X5WebView, Long timestamp, String sign, String uuid, String appId, String originUrl, JSONObject paramsObj) {
        this.timestamp = timestamp;
        this.sign = sign;
        this.uuid = uuid;
        this.appId = appId;
        this.originUrl = originUrl;
        this.paramsObj = paramsObj;
        this.methodType = methodType;

        this._X5WebView = _X5WebView;

    }


    /*获取对应的输入参数*/
    public Object getInputParams(String key) {
        return this.paramsObj.get(key);
    }

    /*签名合法性校验，目前始终返回true*/
    public Boolean isSignRight() {
        return true;
    }

    public void success(Object successObj) {
        String val = JSON.toJSONString(successObj);
        // Status 0 marks success, and the uuid lets the page match this answer to its request.
        this._X5WebView.noticeJsCallback(this.uuid, 0, null, val);
    }

    public void error(Object errorObj) {
        String val = JSON.toJSONString(errorObj);
        // Status -99 marks failure, so the page can tell it apart from the 0 sent by success.
        this._X5WebView.noticeJsCallback(this.uuid, -99, null, val);
    }
}
