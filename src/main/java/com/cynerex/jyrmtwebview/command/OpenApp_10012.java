/*
 * Opens whatever app handles the scheme URI supplied by the page. It answers {isOpened: true} if
 * startActivity returned, or {isOpened: false} if anything threw, such as no app handling the link
 * or a missing scheme. Both outcomes use success, so the page must read isOpened rather than wait
 * for an error. The Boolean return mirrors the same result.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtwebview.X5WebView;

/*********************
 * 描述 唤起app
 *********************/
public class OpenApp_10012 implements AbsCommand {
    @Override
    public Long commandID() {
        return 10012L;
    }

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod method) {
        String scheme = (String) method.getInputParams("scheme");
        JSONObject obj;
        try {
            Uri uri = Uri.parse(scheme);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
            obj = new JSONObject();
            obj.put("isOpened", true);
            method.success(obj);
            return true;
        } catch (Exception e) {
            obj = new JSONObject();
            obj.put("isOpened", false);
            method.success(obj);
            return false;
        }
    }
}
