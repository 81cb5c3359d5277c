package com.cynerex.jyrmtalibaba.phoneauth;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small device helpers used by the auth page and by pay screens.
 */
public class AppUtils {

    /**
     * Whether an app with this package name is installed. An empty name counts as not installed.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Converts dp to whole pixels for this screen, rounding to the nearest pixel.
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
