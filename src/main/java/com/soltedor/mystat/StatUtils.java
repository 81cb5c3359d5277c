/*
 * Device and app helpers for a statistics module. getIp fetches a public IP lookup page on a
 * background thread and reports the first IPv4 address in it to the listener on the main thread.
 * Md5 hashes a string to lowercase hex. getBaseInfo builds a JSONObject of app, device, screen and
 * identifier fields. It adds IMEI and IMSI through getImei only when the phone-state permission is
 * held or is not checked at runtime. The last two methods ask the package manager for launcher
 * activities and for whether a package is installed.
 */
package com.soltedor.mystat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.soltedor.mystat.listener.StatHttpReuqestListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StatUtils {

    /**
     * 获取外网IP
     */
    public void getIp(final StatHttpReuqestListener<String> listener) {
        // Only run() is overridden and it does not call super, so no Looper is prepared. The
        // thread makes the request once and then ends.
        HandlerThread ipThread = new HandlerThread("ip") {
            @Override
            public void run() {
                String ipText = new JStatHttpUtils()
                        .httpGetRequest("http://pv.sohu.com/cityjson?ie=utf-8");
                try {
                    String pattern = "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
                    Pattern r = Pattern.compile(pattern);
                    // If the request returns null, toString() throws and the catch swallows it.
                    // The listener is then never called, which is also what happens when no
                    // address is found.
                    Matcher m = r.matcher(ipText.toString());
                    if (m.find()) {
                        final String ip = m.group();
                        // Posting to the main looper lets the listener work on UI directly. It
                        // receives code 0 and a null second argument.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                listener.onHttpRequest(0, null, ip);
                            }
                        });
                    }
                } catch (Exception e) {
                }

            }
        };

        ipThread.start();
    }

    /**
     * MD5加密
     */
    public static String Md5(String str) {
        byte[] digest = null;
        StringBuffer hexString = null;
        try {
            MessageDigest md;
            md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            md.update(str.getBytes());
            digest = md.digest();
            hexString = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int digestByte = (int) digest[i];
                // Java bytes are signed, so adding 256 maps -1 to 255. Values below 16 get a
                // leading zero, so each byte gives two hex digits and the digest gives 32
                // characters.
                if (digestByte < 0) {
                    digestByte += 256;
                }
                if (digestByte < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(digestByte));
            }
        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }
        return hexString.toString();
    }

    public static JSONObject getBaseInfo(Context context, String appId) {
        try {
            JSONObject object = new JSONObject();
            object.put("appId", appId);
            // app
            object.put("appPackageName", context.getPackageName());
            object.put("appName", context.getString(R.string.app_name));
            // device
            object.put("bn", android.os.Build.BOARD);
            object.put("maker", android.os.Build.MANUFACTURER);
            object.put("deviceModel", android.os.Build.MODEL);

            object.put("os", "Android");
            object.put("osVersion", android.os.Build.VERSION.RELEASE);
            // 屏幕宽高
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int width = display.getWidth();
            int heidth = display.getHeight();
            object.put("w", width);
            object.put("h", heidth);
            // 6.0及以上需检查运行时权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkSelfPermission = context.getApplicationContext().checkSelfPermission(
                        Manifest.permission.READ_PHONE_STATE);
                if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
                    getImei(object, context);

                }
            } else {
                getImei(object, context);
            }

            // The deviceId is set on every object that is returned. Any exception while building
            // the object returns null instead of a partial object.
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            object.put("deviceId", android_id);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    private static void getImei(JSONObject object, Context context) throws JSONException {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // A SecurityException is caught here, so a refused identifier read leaves out imei and
            // imsi without aborting getBaseInfo. JSONObject.put with a null value removes the key
            // rather than storing null.
            String imei = tm.getDeviceId();
            object.put("imei", imei);
            String imsi = tm.getSubscriberId();
            object.put("imsi", imsi);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public static List<ResolveInfo> getAllPagckage(Context context, Uri uri) {
        PackageManager packageManager = context.getPackageManager();
        // ACTION_MAIN with CATEGORY_LAUNCHER selects activities shown in the launcher. The uri
        // becomes the intent's data, so matching also depends on it.
        Intent intent = new Intent(Intent.ACTION_MAIN, uri);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return packageManager.queryIntentActivities(intent,
                256);
    }

    // 检测App是否安装
    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo info = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed. The
            // catch leaves info null, so the method returns false.
            info = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (info == null) {
            return false;
        } else {
            return true;
        }

    }

}
