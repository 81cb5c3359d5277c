/*
 * Forwards the page's jumpUrl unchanged in a JumpEvent on the default EventBus, leaving the
 * routing to its subscriber. The callback is never answered, and execute returns true.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtwebview.X5WebView;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 *  app全局跳转
 */
public class Router_10013 implements AbsCommand {


    @Override
    public Long commandID() {
        return 10013L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) throws ExecutionException, InterruptedException {

        // A missing jumpUrl is passed on as null.
        String jumpUrl = (String) callBackMethod.getInputParams("jumpUrl");

        JumpEvent jumpEvent = new JumpEvent(jumpUrl);
        EventBus.getDefault().post(jumpEvent);

        return true;
    }
}
