/*
 * Copies the screen's display metrics into DisplayUtil's static fields, so those fields hold real
 * values only after this has run.
 */
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.content.Context;
import android.util.DisplayMetrics;

import hc.mhis.paic.com.essclibrary.scancode.DisplayUtil;

/**
 * 类用途：扫码库初始化，记录屏幕参数
 */
public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
        // With a null context the DisplayUtil fields keep whatever values they had.
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenHeightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(context, dm.widthPixels);
        DisplayUtil.screenHeightDip = DisplayUtil.px2dip(context, dm.heightPixels);
    }
}
