/*
 * Plain stand-in for the unified payment plugin. No payment app is present on this phone, so a
 * request opens nothing and the order stays unpaid (no result ever comes back).
 */
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }
}
