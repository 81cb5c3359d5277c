/*
 * Answers the page at once with the platform, the app version name and code, and the system
 * version read from SPUtils storage, plus the device model from Build.MODEL. execute returns
 * false.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtwebview.X5WebView;

/**
 * @describe 获取app的版本信息
 */
public class QueryAppVersion_10008 implements AbsCommand {

    @Override
    public Long commandID() {
        return 10008L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) {
        JSONObject user = new JSONObject();
        user.put("platform","android");
        // The version values come from stored preferences rather than the package, so they reflect
        // whatever last wrote them.
        user.put("versionName",SPUtils.getString("versionName",""));
        user.put("versionCode",SPUtils.getInt("versionCode"));
        user.put("systemVersion",SPUtils.getString("release"));
        user.put("systemModels", Build.MODEL);
        callBackMethod.success(user);
        return  false;
    }
}
