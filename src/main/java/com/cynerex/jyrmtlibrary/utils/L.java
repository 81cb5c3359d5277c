/*
 * Wraps android.util.Log with two fixed tags, one for general messages and one for network
 * requests.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "jyrmt";
    private static final String TAG_HTTP = "jyrmt_http";

    public static void d(String msg) {
        // String.valueOf logs a null message as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * 网络请求日志
     */
    public static void http(String msg) {
        Log.d(TAG_HTTP, String.valueOf(msg));
    }
}
