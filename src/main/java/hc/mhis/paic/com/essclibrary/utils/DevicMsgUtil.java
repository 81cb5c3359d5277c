/*
 * Static helpers that report device identity and build fields, along with a check that flags a
 * device with few sensors as not a real phone. checkIsNotRealPhone only delegates to noSensorSize.
 * The two version getters return fixed strings rather than anything read from the device.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.provider.Settings;

import essclib.pingan.ai.request.biap.net.LogUtils;

import java.util.List;

public class DevicMsgUtil {
    //设备唯一标识
    public static String getDevicID(Context mContext) {
        String id = Settings.System.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceid = Build.SERIAL;
        LogUtils.e(id + "-->" + deviceid);
        // The two values are joined with no separator, so an id of "abc" and a serial of "123"
        // give "abc123".
        return id + deviceid;
    }

    //系统版本型号
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    //设备品牌
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    //系统版本
    public static String getSystemVersion() {
        // For example, a RELEASE of "10" gives "android 10".
        return "android " + android.os.Build.VERSION.RELEASE;
    }

    //判断该机型是否为假机型
    public static boolean checkIsNotRealPhone(Context mContext) {
        return noSensorSize(mContext);
    }

    /**
     * 传感器数量不超过4个时返回true（视为非真机）
     **/
    public static Boolean noSensorSize(Context mContext) {
        SensorManager mSManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> mSList = mSManager.getSensorList(Sensor.TYPE_ALL);
        LogUtils.e("传感器个数", mSList.size() + "");
        Boolean IsRealPhone = false;
        // For example, 5 sensors take this branch and return false, while 4 or fewer fall through
        // to the final else and return true.
        if (mSList != null && mSList.size() > 4) {
            IsRealPhone = false;
        } else if (mSList != null && (DevicMsgUtil.getDeviceBrand().equals("asusASUS_X005"))
                && mSList.size() > 4) {
            IsRealPhone = false;
        } else {
            IsRealPhone = true;
        }
        return IsRealPhone;
    }

    /**
     * Both values are constants in the code, not queried from the face SDK or the library at
     * runtime.
     */
    public static String getFaceSDKVersion() {
        return "V4.10.1";
    }
    public static String getSDKVersion() {
        return "2.1.2";
    }
}
