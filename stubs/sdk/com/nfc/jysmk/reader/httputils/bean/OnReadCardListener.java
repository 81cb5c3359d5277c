/*
 * Plain stand-in for the city-card NFC reader's card-read listener (JSON text in both cases).
 */
package com.nfc.jysmk.reader.httputils.bean;

public interface OnReadCardListener {
    void onSuccess(String json);

    void onFailure(String json);
}
