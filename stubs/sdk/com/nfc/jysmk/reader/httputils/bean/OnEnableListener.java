/*
 * Plain stand-in for the city-card NFC reader's setup-failure listener.
 */
package com.nfc.jysmk.reader.httputils.bean;

public interface OnEnableListener {
    void onFailure(String message);
}
