/*
 * Ignores a null view, and writes "" for null text so any old text is cleared.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.widget.TextView;

/**
 * TextView 设值, null 显示为空
 */
public class TVUtils {

    public static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(text == null ? "" : text);
    }
}
