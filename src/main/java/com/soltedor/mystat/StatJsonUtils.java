package com.soltedor.mystat;

import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明 : json解析工具类
 */
public class StatJsonUtils {
    /**
     * 验证Json获取字符串，不转义
     */
    public static String validStringIsNull(JSONObject object, String key)
            throws JSONException {
        // isNull is true both for a missing key and for JSON null, so both give null. The same
        // check is repeated inside validStringIsNullNoDecode.
        String value = null;
        if (object != null && !object.isNull(key)) {
            value = validStringIsNullNoDecode(object, key);
        }

        return value;
    }

    /**
     * 验证Json获取字符串并decode（含 http:// 的不处理）
     */
    public static String validStringIsNullDecode(JSONObject object, String key)
            throws JSONException {
        String value = null;
        if (object != null && !object.isNull(key)) {
            value = object.getString(key);
            if (value != null && !value.contains("http://")) {
                value = decodeURL(value);
            }
        }

        return value;
    }

    public static String validStringIsNullByUri(JSONObject object, String key)
            throws JSONException {
        String value = null;
        if (object != null && !object.isNull(key)) {
            value = object.getString(key);
            if (value != null && !value.contains("http://")) {
                value = decodeByUri(value);
            }

        }

        return value;
    }

    /**
     * 验证文本并转换成字符串
     */
    public static String decodeURL(String value) {
        try {
            // Entities are unescaped twice, so double-escaped text such as "&amp;amp;" ends as
            // "&".
            String transString = Html.fromHtml(Html.fromHtml(value).toString()).toString();
            // URLEncoder.encode("%") is "%25", so every percent becomes "%25" and decodes back to
            // a literal "%". Only "+" then changes, into a space. For example, "a%20b+c" becomes
            // "a%2520b+c" and then "a%20b c".
            String transferred = transString.replaceAll("%", URLEncoder.encode("%"));

            return URLDecoder.decode(transferred, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }

    }

    public static String decode(String value) {
        try {
            // Unlike decodeURL, percent sequences are decoded here. A malformed sequence such as
            // "%zz" makes URLDecoder throw IllegalArgumentException, which is not caught.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String encode(String value) {
        if (value != null) {
            try {
                // Null input is returned as null. URLEncoder turns spaces into "+".
                value = URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return value;
    }

    public static String decodeByUri(String value) {
        if (!TextUtils.isEmpty(value)) {
            // Uri.decode leaves "+" as "+", unlike URLDecoder. Null and empty strings are returned
            // unchanged.
            return Uri.decode(value);
        }
        return value;
    }

    public static String encodeByUri(String value) {
        if (value != null) {
            return Uri.encode(value, "utf-8");
        }
        return value;
    }

    /**
     * 不转义
     */
    public static String validStringIsNullNoDecode(JSONObject object, String key)
            throws JSONException {
        String value = null;
        if (object != null && !object.isNull(key)) {
            value = object.getString(key);
        }

        return value;
    }

    /**
     * 验证Json获取boolean
     */
    public static boolean validBooleanIsNull(JSONObject object, String key) {
        boolean value = false;
        if (object != null && !object.isNull(key)) {
            try {
                // getBoolean also accepts the strings "true" and "false" in any case. Other values
                // throw, and the result stays false.
                value = object.getBoolean(key);
            } catch (JSONException e) {
            }
        }

        return value;
    }

    /**
     * 验证Json获取double
     */
    public static double validDoubleIsNull(JSONObject object, String key) {
        double value = 0;
        if (object != null && !object.isNull(key)) {
            try {
                // getDouble also parses numeric strings. A non-numeric value leaves 0.
                value = object.getDouble(key);
            } catch (JSONException e) {
            }
        }
        return value;
    }

    /**
     * 验证Json获取int
     */
    public static int validIntIsNull(JSONObject object, String key) {
        int value = 0;
        if (object != null && !object.isNull(key)) {
            try {
                // getInt truncates doubles (3.9 becomes 3) and parses numeric strings. Failure
                // leaves 0.
                value = object.getInt(key);
            } catch (JSONException e) {
            }
        }
        return value;
    }

    /**
     * 验证Json获取int
     */
    public static int validIntIsNull(JSONObject object, String key,
                                     int defaultValue) {
        // Same as the two-argument overload, but a missing, null or unparsable value yields
        // defaultValue instead of 0.
        int value = defaultValue;
        if (object != null && !object.isNull(key)) {
            try {
                value = object.getInt(key);
            } catch (JSONException e) {
            }
        }
        return value;
    }

    /**
     * 验证Json获取long
     */
    public static long validLongIsNull(JSONObject object, String key) {
        long value = 0;
        if (object != null && !object.isNull(key)) {
            try {
                value = object.getLong(key);
            } catch (JSONException e) {
            }
        }
        return value;
    }

    /**
     * 非空字符串
     */
    public static boolean checkStringIsNull(String str) {
        // Blank strings and the exact text "null" count as empty. " null " with spaces passes,
        // because only the blank check trims.
        if (str != null && !"".equals(str.trim()) && !"null".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为纯数字
     */
    public static boolean validNum(String str) {
        // "[0-9]*" also matches the empty string, so "" counts as numeric. Null becomes the text
        // "null" through concatenation and fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher("" + str);

        return isNum.matches();
    }

    /**
     * 验证是否为小数
     */
    public static boolean validDouble(String str) {
        // Digits are required on both sides of a single dot. "1.5" matches, while "1.", ".5",
        // "-1.5" and "10" do not.
        Pattern pattern = Pattern.compile("\\d+\\.\\d+");
        Matcher isNum = pattern.matcher("" + str);

        return isNum.matches();
    }

}
