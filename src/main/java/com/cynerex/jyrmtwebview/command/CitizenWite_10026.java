/*
 * Validates a card top-up request, then starts NFCWriteActivity with the order id, amount and
 * token, and answers the page when the result returns as a CitizenWriteEvent. The checks run in
 * order: money, then orderId, then token. The first failure sends an error and stops before
 * anything is launched. getNFCMsg parses the event's JSON with Gson into NFCWriteReturnBean on the
 * main thread and passes it to success.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cynerex.jyrmtlibrary.nfc.NFCWriteActivity;
import com.cynerex.jyrmtwebview.X5WebView;
import com.cynerex.jyrmtwebview.advertise.NFCWriteReturnBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*********************
 * 描述  市民卡写卡
 *********************/
public class CitizenWite_10026 implements AbsCommand {
    public static final int CITIZEN_WRITE_REQUEST = 10026;

    @Override
    public Long commandID() {
        return 10026L;
    }

    /**
     * Kept for getNFCMsg; each execute replaces it, even one that then fails validation.
     */
    CallBackMethod callback;

    @Override
    public Boolean execute(X5WebView _X5WebView, Activity activity, CallBackMethod callback) {
        this.callback = callback;
        Object moneyParam = callback.getInputParams("money");
        // Only a JSON number counts here: 12.9 becomes 12, while a string such as "100" or a
        // missing value becomes 0 and is rejected below.
        int money = moneyParam instanceof Number ? ((Number) moneyParam).intValue() : 0;
        String orderId = (String) callback.getInputParams("orderId");
        String token = (String) callback.getInputParams("token");
        if (money == 0) {
            this.callback.error("请输入金额");
            return false;
        }
        if (TextUtils.isEmpty(orderId)) {
            this.callback.error("请输入订单号");
            return false;
        }
        if (TextUtils.isEmpty(token)) {
            this.callback.error("缺少token");
            return false;
        }
        Intent intent = new Intent(activity, NFCWriteActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("money", money);
        intent.putExtra("token", token);
        activity.startActivityForResult(intent, CITIZEN_WRITE_REQUEST);
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNFCMsg(CitizenWriteEvent event) {
        if (callback != null) {
            NFCWriteReturnBean bean=new Gson().fromJson(event.msg,NFCWriteReturnBean.class);
            callback.success(bean);
        }

    }
}
