/*
 * Plain stand-in for the bank-card payment assistant. No payment app is present on this phone:
 * startPay opens nothing (the order stays unpaid) and answers with a non-zero code.
 */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /** Answer of startPay: no payment app to start. */
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
