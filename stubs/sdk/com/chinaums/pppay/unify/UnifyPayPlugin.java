/*
 * Plain stand-in for the unified payment plugin. No payment app is present on this phone, so a
 * request opens nothing and the order stays unpaid (no result ever comes back). The last request
 * is kept, so a test can read what the app asked for.
 */
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private static UnifyPayRequest lastRequest;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    /** Test hook: the request last sent (null when none). */
    public static synchronized UnifyPayRequest lastRequest() {
        return lastRequest;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        synchronized (UnifyPayPlugin.class) {
            lastRequest = request;
        }
    }
}
