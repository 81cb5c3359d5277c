/*
 * Reads values out of untyped Maps with lenient conversion, returning null when the map is null,
 * the key is absent or the value cannot be converted. getNumber is the base for the integer, long,
 * float and double getters, which narrow or widen its result. getBoolean and getString convert on
 * their own. Each overload with a default value calls the plain getter and substitutes the default
 * only for a null result.
 */
package com.cynerex.jyrmtlibrary.utils;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Map;

public class MapUtils {
    public static boolean isEmpty(Map<?, ?> map) {
        return (map == null) || (map.size() == 0);
    }

    /**
     * A Number value is returned unchanged. A String is parsed with the default-locale
     * NumberFormat, which reads a numeric prefix, so "12abc" gives 12, and a string not starting
     * with a number gives null. Grouping and decimal marks follow the device locale: "1,5" parses
     * as 15 where the comma groups digits. Any other value type also gives null.
     */
    public static Number getNumber(Map map, Object key) {
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                if ((value instanceof Number)) {
                    return (Number) value;
                }
                if ((value instanceof String)) {
                    try {
                        String text = (String) value;
                        return NumberFormat.getInstance().parse(text);
                    } catch (ParseException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static String getString(Map map, Object key) {
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                return value.toString();
            }
        }
        return null;
    }

    public static Boolean getBoolean(Map map, Object key) {
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                if ((value instanceof Boolean)) {
                    return (Boolean) value;
                }
                if ((value instanceof String)) {
                    // new Boolean(String) is true only for "true", ignoring case. Any other text,
                    // such as "1" or "yes", gives false.
                    return new Boolean((String) value);
                }
                if ((value instanceof Number)) {
                    // Numbers are truncated to int first, so 0.5 counts as false and 2 as true.
                    return ((Number) value).intValue() != 0 ? Boolean.TRUE : Boolean.FALSE;
                }
            }
        }
        return null;
    }

    public static Integer getInteger(Map map, Object key) {
        Number number = getNumber(map, key);
        if (number == null) {
            return null;
        }
        if ((number instanceof Integer)) {
            return (Integer) number;
        }
        // NumberFormat.parse yields Long or Double, so parsed strings reach this line and are
        // truncated: "3.9" gives 3. Values outside the int range wrap, as intValue does.
        return new Integer(number.intValue());
    }

    static Long getLong(Map map, Object key) {
        Number number = getNumber(map, key);
        if (number == null) {
            return null;
        }
        if ((number instanceof Long)) {
            return (Long) number;
        }
        return new Long(number.longValue());
    }

    public static Float getFloat(Map map, Object key) {
        Number number = getNumber(map, key);
        if (number == null) {
            return null;
        }
        if ((number instanceof Float)) {
            return (Float) number;
        }
        return new Float(number.floatValue());
    }

    public static Double getDouble(Map map, Object key) {
        Number number = getNumber(map, key);
        if (number == null) {
            return null;
        }
        if ((number instanceof Double)) {
            return (Double) number;
        }
        return new Double(number.doubleValue());
    }

    /**
     * Unlike the other getters, no conversion is done: any non-null value is returned as stored.
     */
    public static Object getObject(Map map, Object key, Object defaultValue) {
        if (map != null) {
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }

    public static String getString(Map map, Object key, String defaultValue) {
        String value = getString(map, key);
        return value != null ? value : defaultValue;
    }

    public static Boolean getBoolean(Map map, Object key, Boolean defaultValue) {
        Boolean value = getBoolean(map, key);
        return value != null ? value : defaultValue;
    }

    public static Number getNumber(Map map, Object key, Number defaultValue) {
        Number value = getNumber(map, key);
        return value != null ? value : defaultValue;
    }

    public static Integer getInteger(Map map, Object key, Integer defaultValue) {
        Integer value = getInteger(map, key);
        return value != null ? value : defaultValue;
    }

    public static Long getLong(Map map, Object key, Long defaultValue) {
        Long value = getLong(map, key);
        return value != null ? value : defaultValue;
    }

    public static Float getFloat(Map map, Object key, Float defaultValue) {
        Float value = getFloat(map, key);
        return value != null ? value : defaultValue;
    }

    public static Double getDouble(Map map, Object key, Double defaultValue) {
        Double value = getDouble(map, key);
        return value != null ? value : defaultValue;
    }
}
