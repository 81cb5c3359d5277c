package com.cynerex.zjy.mainapp.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small store of news settings (for now the channels the reader unchecked, under
 * "delete_channel"). Note the argument order of saveStringData: value before key.
 */
public class SPUtils {

    private static final String FILE_NAME = "news_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored text, or null when nothing is stored.
     */
    public static String getStringData(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void saveStringData(Context context, String value, String key) {
        sp(context).edit().putString(key, value).apply();
    }
}
