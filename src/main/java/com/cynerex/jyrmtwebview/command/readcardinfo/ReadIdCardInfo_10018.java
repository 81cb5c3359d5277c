/*
 * Starts ID-card reading by posting a JumpEvent, and keeps the caller's callback in a static field
 * so the static getData can answer the page later.
 */
package com.cynerex.jyrmtwebview.command.readcardinfo;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.command.AbsCommand;
import com.cynerex.jyrmtwebview.command.CallBackMethod;
import com.cynerex.jyrmtwebview.command.JumpEvent;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 读取身份证信息
 */
public class ReadIdCardInfo_10018 implements AbsCommand {
    /**
     * Shared by all instances; a second execute before getData replaces the earlier callback.
     */
    private static CallBackMethod method;

    @Override
    public Long commandID() {
        return 10018L;
    }

    @Override
    public Boolean execute(X5WebView webView, Activity context, CallBackMethod method) throws ExecutionException, InterruptedException {
        ReadIdCardInfo_10018.method = method;

        EventBus.getDefault().post(new JumpEvent("mhjy:///readIdCard"));

        return true;
    }

    /**
     * Answers the callback stored by the latest execute; a null object is reported to the page as
     * a user cancel.
     */
    public static void getData(JSONObject object){
        if (object != null){
            method.success(object);
        }else {
            method.error("用户取消");
        }
    }
}
