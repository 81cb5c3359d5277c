/*
 * Checks whether a plugin call may run: it reads appId, originUrl, sign and timestamp from the
 * header JSON, checks each for emptiness, then asks the siteapp API server to verify them with a
 * blocking httpSync call. A null return means the call is allowed; every refusal or failure
 * returns a user-facing message instead.
 */
package com.cynerex.jyrmtwebview.listener;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.utils.StringUtils;

public class WebViewListenerImpForCYNEREX implements WebViewListener {

    private static final String TAG = "ListenerImp4JYRMT";

    @Override
    public String verifyPermission(String type, String header) {
        Log.d(TAG,"[verifyPermission]");
        // The checked fields sit under a nested header key of the JSON text, not at its top level.
        JSONObject headerObject = JSON.parseObject(header, JSONObject.class).getJSONObject("header");
        if(headerObject == null || headerObject.isEmpty()){
            Log.w(TAG,"headerObject is null");
            return "插件调用参数错误";
        }
        String appId = headerObject.getString("appId");
        String originUrl = headerObject.getString("originUrl");
        String sign = headerObject.getString("sign");
        String timestamp = headerObject.getString("timestamp");

        // type is only checked after parsing, so a missing header object is reported first.
        if(StringUtils.isEmpty(type)){
            Log.w(TAG,"type is null");
            return "插件调用参数错误";
        }
        if(StringUtils.isEmpty(appId)){
            Log.w(TAG,"appId is null");
            return "插件调用APPID为空,请初始化插件";
        }
        if(StringUtils.isEmpty(originUrl)){
            Log.w(TAG,"originUrl is null");
            return "插件调用URL为空,请检查jsSdk";
        }

        if(StringUtils.isEmpty(sign)){
            Log.w(TAG,"sign is null");
            return "插件调用签名为空,请先获取签名";
        }
        if(StringUtils.isEmpty(timestamp)){
            Log.w(TAG,"timestamp is null");
            return "插件调用签名时间为空,请先获取签名时间";
        }
        try {
            // Codes 0001 and 0002 tell an empty reply apart from any thrown exception, including a
            // failed cast or parse.
            String out = (String) HttpUtils.getInstance().getSiteappApiServer().appClientVerfiy(type,appId,originUrl,timestamp,sign).httpSync(String.class);
            Log.d(TAG,"同步接口返回:"+out);
            if(StringUtils.isEmpty(out)){
               return "插件调用鉴权失败[0001]";
            }
            HttpBean httpBean = JSON.parseObject(out, HttpBean.class);
            // Only the SUCCESS code allows the call; any other code puts the server message in the
            // brackets.
            if(httpBean.getError() == Constants.ApiErrorCode.SUCCESS){
                return null;
            }else{
                return "插件调用鉴权失败["+httpBean.getMsg()+"]";
            }

        }catch (Throwable e){
            e.printStackTrace();
            return "插件调用鉴权失败[0002]";
        }
    }


}
