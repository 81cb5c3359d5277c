/*
 * Null-or-empty string check and a string-array resource lookup.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // No trimming: whitespace-only strings count as non-empty.
        return str == null || str.length() == 0;
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }
}
