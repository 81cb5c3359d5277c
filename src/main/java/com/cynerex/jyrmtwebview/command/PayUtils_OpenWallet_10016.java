/*
 * Posts a JumpEvent with a fixed route string on the default EventBus, leaving the jump to
 * whichever subscriber handles it. The page's callback is never answered here, and execute returns
 * true.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;

import com.cynerex.jyrmtwebview.X5WebView;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 跳转开通钱包
 */
public class PayUtils_OpenWallet_10016 implements AbsCommand {

    @Override
    public Long commandID() {
        return 10016L;
    }


    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) throws ExecutionException, InterruptedException {

        JumpEvent jumpEvent = new JumpEvent("mhjy:///ewallet_open");
        EventBus.getDefault().post(jumpEvent);

        return true;
    }
}
