/*
 * Plain stand-in for the city-card NFC reader's recharge listener (JSON text in both cases).
 */
package com.nfc.jysmk.reader.httputils.bean;

public interface OnCardRechargeListener {
    void onSuccess(String json);

    void onFailure(String json);
}
