/*
 * Reads and overrides the screen brightness of a single activity window, leaving the system
 * brightness setting untouched.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * 设置 activity 界面亮度
     * @param brighness 0-1
     */
    public static void setActivityBrightness(String brighness, Activity activity) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example "0.5" sets half brightness; text that is not a number, a null string or
            // a null activity throws and is silently ignored, leaving brightness unchanged.
            layoutParams.screenBrightness = Float.parseFloat(brighness);
            window.setAttributes(layoutParams);
        }catch (Exception e) {

        }

    }



    /**
     * 获取当前界面的亮度
     * @return  当前界面的亮度值（范围：0至1。
     *                 值为负时：使用系统亮度）
     */
    public static float getActivityBrightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }
}
