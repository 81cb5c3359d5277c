/*
 * Stores and reads values in one private SharedPreferences file of the SDK. put picks the typed
 * setter from the value's class, and get picks the getter from the default's class. A value must
 * therefore be read with a default of the type it was written with, or SharedPreferences throws
 * ClassCastException.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类用途：SDK自己的SharedPreferences存取；值的类型由默认值（读）或传入值（写）决定
 */
public class SpUtil {

    private static final String FILE_NAME = "essc_sp";

    public static void put(Context context, String key, Object value) {
        // Each call opens the same named file in private mode, so keys from put and get share one
        // namespace.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as text, for example a Double 1.5 becomes "1.5"; a null
            // value passed to putString removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Defaults of other types, such as Double or String, fall through to getString with the
        // default's text.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
