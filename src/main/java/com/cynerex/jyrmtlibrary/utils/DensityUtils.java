/*
 * Converts dp to pixels, reads the screen width, and looks up the system status bar height from
 * the context's resources.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.app.Activity;
import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dpToPixel(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthPixel(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
