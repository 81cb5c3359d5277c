/*
 * Turns screenshot blocking on or off for an activity's window from a string flag.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import essclib.pingan.ai.request.biap.net.LogUtils;

public class ScreenShotUtil {


    /**
     * 实现不允许截屏
     */
    public static void NotorAllowSceenShot(Activity activity, String isNoShot) {
        if (activity == null || TextUtils.isEmpty(isNoShot)) {
            return;
        }
        LogUtils.e("screenshot",isNoShot);
        // Only "1" sets FLAG_SECURE, which keeps the window off screenshots and non-secure
        // displays; any other non-empty value clears it, while null or empty input returns earlier
        // and leaves the window as it was.
        if (isNoShot.equals("1")) {//不允许截屏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            LogUtils.e("--------------不允许截屏------------------");
        }else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            LogUtils.e("--------------允许截屏------------------");
        }
    }
}
