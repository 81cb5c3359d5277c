package com.cynerex.mipush;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Vendor push on MIUI phones. No vendor push client is part of this build, so init only records
 * that the phone would use it.
 */
public class MiPushUtils {
    private static final String TAG = "MiPushUtils";

    /**
     * Whether this phone runs MIUI: a MIUI version property is set, or the maker is Xiaomi.
     */
    public static boolean isMIUI() {
        String version = systemProperty("ro.miui.ui.version.name");
        if (version != null && !version.isEmpty()) {
            return true;
        }
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void init(Context context) {
        Log.i(TAG, "MIUI phone: no vendor push client in this build");
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
