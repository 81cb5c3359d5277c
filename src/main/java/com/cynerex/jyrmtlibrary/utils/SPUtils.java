/*
 * Stores strings, ints, booleans and JSON-serialised objects in one private preferences file,
 * fetched on every call. Writes use apply, so later reads see them at once while they reach disk
 * in the background. getInfo records package and OS version values under fixed keys.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.base.BaseApplication;

/**
 * SharedPreferences 存取 (应用上下文取自 BaseApplication)
 */
public class SPUtils {

    private static final String SP_NAME = "jyrmt_sp";

    private static SharedPreferences getSp() {
        // BaseApplication._this must be set before any call, since every method goes through here.
        return BaseApplication._this.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "" here; use the two-argument form to get null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return getSp().getInt(key, 0);
    }

    public static void setBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * 对象以 JSON 字符串保存
     */
    public static void setObject(String key, Object value) {
        // A null object removes the key, so getObject then returns null rather than stale data.
        if (value == null) {
            remove(key);
            return;
        }
        setString(key, JSON.toJSONString(value));
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // The null default separates a missing key from a stored value, and an empty stored string
        // also yields null. Parsing into clazz uses fastjson.
        String json = getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static void setJSONObject(String key, JSONObject value) {
        setObject(key, value);
    }

    public static JSONObject getJSONObject(String key) {
        String json = getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        return JSON.parseObject(json);
    }

    /**
     * 保存应用信息: appName、versionName、versionCode、release
     */
    public static void getInfo(Context context) {
        try {
            // Writes versionName, versionCode, release and appName in that order. A failure is
            // printed and stops the remaining writes, leaving earlier ones in place.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            setString("versionName", info.versionName);
            setInt("versionCode", info.versionCode);
            setString("release", Build.VERSION.RELEASE);
            CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
            setString("appName", label == null ? "" : label.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
