/*
 * Converts between dp and px using the context's display density, and holds static screen size and
 * density fields that start at zero until they are set.
 */
package hc.mhis.paic.com.essclibrary.scancode;

import android.content.Context;

/**
 * 类用途：屏幕参数与dp/px换算
 * The screen fields are filled once by ZXingLibrary.initDisplayOpinion.
 */
public class DisplayUtil {

    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDPI;
    public static float screenWidthDip;
    public static float screenHeightDip;

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds the same way: 45 px at density 2.0 gives 22.5 + 0.5 = 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
