/*
 * Plain stand-in for the city-card NFC reader. This phone has no card reader: setup and enabling
 * are accepted and wait for a card that never comes; a read or recharge request fails with a
 * JSON message {"code":"0","message":...}.
 */
package com.nfc.jysmk.reader.nfcread;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.nfc.jysmk.reader.httputils.bean.OnCardRechargeListener;
import com.nfc.jysmk.reader.httputils.bean.OnEnableListener;
import com.nfc.jysmk.reader.httputils.bean.OnReadCardListener;

import org.json.JSONObject;

public class JYSMKReader {

    public static void nfcInit(String appKey, Application application) {
    }

    public static void readInit(Activity activity, OnEnableListener listener) {
    }

    public static void enableReadCard(OnEnableListener listener) {
    }

    public static void disableReadCard() {
    }

    public static void readCardInfo(Intent intent, OnReadCardListener listener) {
        if (listener != null) listener.onFailure(failure("未读取到卡片"));
    }

    public static void cardRecharge(int money, String orderId, String token, OnCardRechargeListener listener) {
        if (listener != null) listener.onFailure(failure("未读取到卡片"));
    }

    private static String failure(String message) {
        try {
            return new JSONObject().put("code", "0").put("message", message).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
