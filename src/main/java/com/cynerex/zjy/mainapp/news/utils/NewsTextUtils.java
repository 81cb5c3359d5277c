package com.cynerex.zjy.mainapp.news.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Text styling shared by the news screens: titles in bold, body and labels in the regular face,
 * and full-width characters turned half-width so mixed text wraps evenly.
 */
public class NewsTextUtils {

    public static void setNewsTitleFont(TextView textView, Context context) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void setNewsContentFont(TextView textView, Context context) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Full-width to half-width: the ideographic space becomes a space and the full-width ASCII
     * forms (U+FF01..U+FF5E) become their ASCII letters. Null gives "".
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
