/*
 * Reads the BSSID of the current WiFi connection through WifiManager and turns each failure case
 * into an empty string.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络信息
 */
public class NetworkUtils {

    /**
     * 当前连接的 WiFi 的 MAC (BSSID), 未连接或取不到时返回 ""
     */
    public static String getConnectedWifiMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return "";
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            // Also empty when not connected or the system gives no BSSID.
            if (info == null || info.getBSSID() == null) {
                return "";
            }
            return info.getBSSID();
        } catch (Exception e) {
            // Any exception is printed and turned into the empty result.
            e.printStackTrace();
            return "";
        }
    }
}
