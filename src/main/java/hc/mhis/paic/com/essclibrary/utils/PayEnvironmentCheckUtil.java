/*
 * Holds separate static checks of the device (active network type, su binaries, JVM proxy
 * properties, Xposed traces) that share nothing but the su path list, so each can be called alone
 * and in any order.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;

/**
 * 类用途：支付环境检测（网络、root、代理、Xposed），结果只报给H5页面
 */
public class PayEnvironmentCheckUtil {

    /** 无网络 */
    public static final int NETWORK_NONE = -1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 0;
    /** 无线网络 */
    public static final int NETWORK_WIFI = 1;

    /**
     * Fixed su locations; the device counts as rooted if any one of these files exists.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    /**
     * 网络状态：-1 无网络，0 移动网络，1 WiFi
     */
    public static int getNetWorkState(Context context) {
        // A null manager, no active network or a network that is not connected all give
        // NETWORK_NONE.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than WiFi, such as ethernet, is reported as NETWORK_MOBILE.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    /**
     * 是否root：存在su文件即视为已root
     */
    public static boolean isAppRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否设置了网络代理
     */
    public static boolean isWifiProxy(Context context) {
        // Reads the JVM proxy system properties; a proxy set only through other means is not seen
        // here.
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        int proxyPort = -1;
        try {
            proxyPort = Integer.parseInt(port == null ? "-1" : port);
        } catch (NumberFormatException e) {
            proxyPort = -1;
        }
        return !TextUtils.isEmpty(host) && proxyPort != -1;
    }

    /**
     * 是否存在Xposed框架：框架的jar包存在，或当前调用栈里有它的类
     */
    public static boolean isXposedExists() {
        // A jar at this path is enough, whether or not the framework is active.
        if (new File("/system/framework/XposedBridge.jar").exists()) {
            return true;
        }
        // Looks only at the stack of this call, so it finds framework classes only when they sit
        // on this call chain.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (element.getClassName().startsWith("de.robv.android.xposed")) {
                return true;
            }
        }
        return false;
    }
}
