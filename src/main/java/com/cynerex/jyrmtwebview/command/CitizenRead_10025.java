/*
 * Starts NFCReadActivity with request code 10025 and stores the callback. getNFCMsg, which
 * EventBus runs on the main thread, parses the CitizenReadEvent JSON with Gson into NFCReturnBean
 * and passes it to success. It fires only while this instance is registered with EventBus.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.cynerex.jyrmtlibrary.nfc.NFCReadActivity;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.advertise.NFCReturnBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*********************
 * 描述  市民卡读卡
 *********************/
public class CitizenRead_10025 implements AbsCommand {
    public static final int CITIZEN_READ_REQUEST = 10025;

    @Override
    public Long commandID() {
        return 10025L;
    }

    /**
     * Holds the latest request's callback; a second execute replaces it, so only the newest page
     * call gets the result.
     */
    CallBackMethod callback;

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod callback) {
        this.callback = callback;
        Intent intent = new Intent(activity, NFCReadActivity.class);
        activity.startActivityForResult(intent, CITIZEN_READ_REQUEST);
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNFCMsg(CitizenReadEvent event) {
        if (callback != null) {
            NFCReturnBean bean=new Gson().fromJson(event.msg,NFCReturnBean.class);
            callback.success(bean);
        }

    }
}
