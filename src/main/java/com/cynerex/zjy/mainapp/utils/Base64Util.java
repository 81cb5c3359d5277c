package com.cynerex.zjy.mainapp.utils;

import android.util.Base64;

/**
 * Base64 text of raw bytes, on one line with no line breaks (for URL parameters).
 */
public class Base64Util {

    public static String encode(byte[] data) {
        if (data == null) return "";
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
