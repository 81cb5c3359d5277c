/*
 * Formatting and parsing helpers that all use Locale.CHINA and the device's default time zone;
 * toMMddHHmm accepts either a numeric timestamp or a date text.
 */
package com.cynerex.jyrmtlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * yyyy-MM-dd
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 解析失败时抛出 IllegalArgumentException
     */
    public static Date parse(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int getDateToInt(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // field is a Calendar constant; Calendar.MONTH is zero-based, so January gives 0.
        return calendar.get(field);
    }

    /**
     * 时间戳 (秒或毫秒) 或 "yyyy-MM-dd HH:mm[:ss]" 转成 "MM-dd HH:mm"
     */
    public static String toMMddHHmm(String time) {
        Date date;
        String value = time == null ? "" : time.trim();
        if (value.matches("\\d+")) {
            long stamp = Long.parseLong(value);
            // Ten digits or fewer are taken as seconds: 1000000000 becomes 1000000000000 ms.
            if (value.length() <= 10) {
                stamp *= 1000;
            }
            date = new Date(stamp);
        } else if (value.length() > 16) {
            date = parse(value, "yyyy-MM-dd HH:mm:ss");
        } else {
            // Null or empty input also lands here and the parse throws IllegalArgumentException.
            date = parse(value, "yyyy-MM-dd HH:mm");
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
