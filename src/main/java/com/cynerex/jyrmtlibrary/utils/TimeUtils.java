/*
 * Converts epoch timestamps, dates and durations into display strings, such as relative labels
 * like today, yesterday or hours ago, clock-style play times, and a greeting chosen by hour. Many
 * helpers take epoch seconds as decimal strings and make milliseconds by appending three zeros,
 * then format in a fixed GMT+8 zone, while others use the device default zone. The static
 * mCalendar is one Calendar shared by four converters, and each of them resets its zone and time
 * before reading a field. formatNewsTime and getTimeFormatText build on formatTime, and getDayTime
 * needs the static timeStamp to be set through setTimeStamp first.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A fixed 31-day month, used by getTimeFormatText as the gap above which it stops giving
     * relative text.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 获取当前时间
     *
     * @param dateFormat 需要得到的时间格式
     */
    public static String getNowString(String dateFormat) {
        // Always formats in GMT+8, whatever the device zone, so the same instant gives the same
        // text on any device; a malformed pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat dateFormater = new SimpleDateFormat(dateFormat);
        dateFormater.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dateFormater.format(new Date());
    }

    public static String getTodayDate() {
        // Formats now as a date only and parses it back, which drops the time of day and gives
        // midnight of today in the device default zone as milliseconds in string form; a parse
        // failure returns an empty string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = null;
        try {
            // 将时间字符串转换为毫秒和日期格式
            time = String.valueOf(dateFormat.parse(dateFormat.format(new Date())).getTime());
        } catch (ParseException e) {
            time = "";
        }
        return time;
    }

    public static String formatTime(String time, String format) {
        // Any exception, such as a non-numeric string or a bad pattern, is swallowed, and because
        // time is reassigned only after a successful format, the input string comes back
        // unchanged.
        try {
            long timeLongSeconds = Long.valueOf(time + "000");
            SimpleDateFormat formatter = new SimpleDateFormat(format);// 设置格式
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            time = formatter.format(new Date(timeLongSeconds));// 时间戳转换成时间
        } catch (Exception e) {
        }
        return time;
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);// 设置格式
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    /**
     * Each call to converToDateStr, getMonthBySeconds, getYMD and getDay overwrites this
     * calendar's zone and time, so a field is only meaningful when read right after that call sets
     * it.
     */
    private static Calendar mCalendar = Calendar.getInstance();

    /**
     * 根据传入的时间戳转换成指定格式的时间值
     *
     * @param converDate 时间戳
     * @param pattern    指定格式
     * @return String
     */
    public static String converToDateStr(int converDate, String pattern) {
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // The long cast comes before the multiply, because a value such as 1,700,000,000 seconds
        // times 1000 would overflow int arithmetic.
        mCalendar.setTimeInMillis((long) converDate * 1000);
        return formatDate(mCalendar.getTime(), pattern);
    }

    public static int getMonthBySeconds(int second) {

        // Setting the zone after the time still gives the GMT+8 month, because Calendar recomputes
        // its fields on get; adding one makes January 1.
        mCalendar.setTimeInMillis((long) second * 1000);
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 返回年月日
     */
    public static int[] getYMD(long second){
        // Unlike the other converters this takes milliseconds, not seconds, and the month it
        // returns is Calendar's zero-based value, so January is 0.
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        mCalendar.setTimeInMillis( second);
        int year=mCalendar.get(Calendar.YEAR);
        int month=mCalendar.get(Calendar.MONTH);
        int day=mCalendar.get(Calendar.DAY_OF_MONTH);
        return new int[]{year,month,day};
    }

    public static int getDay(int second){
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Seconds are widened to long before being scaled to milliseconds; the result is the GMT+8
        // day of month, from 1 to 31.
        mCalendar.setTimeInMillis(((long) second) * 1000);
        return mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatNewsTime(String time, String currentTime, int pattern) {
        // Both arguments are epoch seconds as strings. There is no catch, so a non-numeric value
        // throws NumberFormatException from Long.valueOf.
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(currentTime) || "0".equals(time) || "0".equals(currentTime))
            return "";

        long timeLongSeconds = Long.valueOf(time + "000");
        long currentTimeLongSeconds = Long.valueOf(currentTime + "000");

        Date date = new Date(timeLongSeconds);
        Date currentDate = new Date(currentTimeLongSeconds);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        currentCalendar.setTime(currentDate);

        // Today's start is GMT+8 midnight of the day currentTime falls on, not of the device
        // clock; every field below the day is zeroed because getInstance starts from the present
        // moment.
        Calendar todayCalendarBegin = Calendar.getInstance();
        todayCalendarBegin.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        todayCalendarBegin.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
        todayCalendarBegin.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
        todayCalendarBegin.set(Calendar.DAY_OF_MONTH, currentCalendar.get(Calendar.DAY_OF_MONTH));
        todayCalendarBegin.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendarBegin.set(Calendar.MINUTE, 0);
        todayCalendarBegin.set(Calendar.SECOND, 0);
        todayCalendarBegin.set(Calendar.MILLISECOND, 0);


        Calendar yesterdayCalendarBegin = Calendar.getInstance();
        yesterdayCalendarBegin.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        yesterdayCalendarBegin.set(Calendar.YEAR, currentCalendar.get(Calendar.YEAR));
        yesterdayCalendarBegin.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH));
        // Calendar is lenient by default, so on the first of a month a day value of 0 rolls back
        // to the last day of the previous month.
        yesterdayCalendarBegin.set(Calendar.DAY_OF_MONTH, currentCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayCalendarBegin.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayCalendarBegin.set(Calendar.MINUTE, 0);
        yesterdayCalendarBegin.set(Calendar.SECOND, 0);
        yesterdayCalendarBegin.set(Calendar.MILLISECOND, 0);

        calendar.setTime(date);

        // The item's hour and minute, used by the today and yesterday labels for patterns 1 to 3.
        String hourTime = formatTime(time, "HH:mm");


        // Anything from today's midnight on counts as today, including times after currentTime:
        // patterns 1 and 2 add HH:mm to the today label, 3 returns the time alone, and 0, 4 or any
        // other value return the label alone.
        if (!calendar.before(todayCalendarBegin)) {
            switch (pattern) {
                case 0:
                case 4:
                default:
                    return "今天";
                case 1:
                case 2:
                    return TextUtils.isEmpty(hourTime) == true ? "今天" : "今天" + hourTime;

                case 3:
                    return hourTime;
            }
        } else if (calendar.before(todayCalendarBegin) && !calendar.before(yesterdayCalendarBegin)) {
            // This switch has no case 3, so pattern 3 reaches default and returns the bare
            // yesterday label.
            switch (pattern) {
                case 0:
                case 4:
                default:
                    return "昨天";
                case 1:
                case 2:
                    return TextUtils.isEmpty(hourTime) == true ? "昨天" : "昨天" + hourTime;
            }
        } else {
            // Older items get a date: MM-dd for 0, 4 and unknown patterns, date plus time for 1,
            // and date only for 2 and 3.
            String resultPattern = "MM-dd";
            switch (pattern) {
                case 0:
                case 4:
                default:
                    resultPattern = "MM-dd";
                    break;

                case 1:
                    resultPattern = "yyyy-MM-dd HH:mm";
                    break;

                case 2:
                case 3:
                    resultPattern = "yyyy-MM-dd";
                    break;
            }
            return formatTime(time, resultPattern);
        }
    }

    public static String formatNewsTime(String time, String currentTime) {
        return formatNewsTime(time, currentTime, 0);
    }

    public static String getTimeFormatText(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end) || "0".equals(start) || "0".equals(end)) {
            return "";
        }

        long startLongTime = Long.valueOf(start + "000");
        long endLongTime = Long.valueOf(end + "000");

        // The gap in milliseconds; for example, start and end 90 minutes apart give 5,400,000,
        // which is at least hour but below day, so 5,400,000 / 3,600,000 = 1 and the text reads
        // one hour ago.
        long time = endLongTime - startLongTime;

        if (time >= month) {
            return formatTime(start, "MM-dd");
        } else if (time >= day) {
            // Adding eight hours before dividing by day counts the GMT+8 midnights crossed rather
            // than whole 24-hour spans, so a 30-hour gap gives 1 or 2 depending on the times of
            // day.
            return (endLongTime + 3600 * 8 * 1000) / day - (startLongTime + 3600 * 8 * 1000) / day + "天前";
        } else if (time >= hour) {
            return time / hour + "小时前";
        } else if (time > minute) {
            return time / minute + "分钟前";
        } else {
            return "刚刚";
        }
    }
    public static String getCurrentTime(String time) {
        // Uses the device default zone, unlike the GMT+8 formatters above; the input is epoch
        // seconds, and non-numeric text throws NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long dateNUm = Long.parseLong(time + "000");
        return format.format(new Date(dateNUm));
    }

    public static String getCurrentTimeYMDHMS() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(new Date());
    }

    public static String getCurrentTimeByDay(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long dateNUm = Long.parseLong(time + "000");
        return format.format(new Date(dateNUm));
    }

    /**
     * 播放时间格式化
     */
    public static String formatSecondTime(int position) {
        // position is in milliseconds: 3,725,000 gives 3725 seconds, which is 1 hour, 2 minutes
        // and 5 seconds, printed as "01:02:05". Below one hour the hour part is dropped, so 65,000
        // gives "01:05".
        if (position == 0) {
            return "00:00";
        }
        int seconds = position / 1000;
        int hour = (seconds / 3600) % 25;
        int min = (seconds / 60) % 60;
        int sec = seconds % 60;
        if (hour > 0) {
            return (hour > 9 ? hour : "0" + hour) + ":" + (min > 9 ? min : "0" + min) + ":" + (sec > 9 ? sec : "0" + sec);
        } else {
            return (min > 9 ? min : "0" + min) + ":" + (sec > 9 ? sec : "0" + sec);
        }
    }

    /**
     * Reference time stored through setTimeStamp; getDayTime returns null while it is still 0.
     */
    private static long timeStamp = 0;

    public static long getTimeStamp() {
        return timeStamp;
    }

    public static void setTimeStamp(long timeStamp) {
        TimeUtils.timeStamp = timeStamp;
    }


    /**
     * 评论屏蔽时间
     *
     * @param shieldTime
     * @param timeStamp
     */
    public static String getShieldTime(long shieldTime, long timeStamp) {
        long second = 0;
        // Both values are taken as seconds; zero on either side, or a shield time earlier than
        // timeStamp, returns an empty string.
        if (shieldTime == 0 || timeStamp == 0) {
            return "";
        } else if ((second = shieldTime - timeStamp) < 0) {
            return "";
        } else {
            long d = (second / (60 * 60 * 24));
            second = second - (d * 60 * 60 * 24);
            long h = (second / (60 * 60));
            second = second - (d * 60 * 60);
            long m = (second / 60);

            StringBuffer shieldTimeText = new StringBuffer();
            // The coarsest unit wins: a gap of 5,000 seconds gives d = 0 and h = 1, so the text is
            // the one-hour-ago label followed by the blocked suffix; 365 days or more are shown in
            // whole years.
            if (d >= 365) {
                shieldTimeText.append("" + (d / 365) + "年前 ");
            } else if (d >= 1) {
                shieldTimeText.append("" + d + "天前 ");
            } else if (h >= 1) {
                shieldTimeText.append("" + h + "小时前 ");
            } else if (m >= 1) {
                shieldTimeText.append("" + m + "分钟前 ");
            } else {
                shieldTimeText.append("刚刚 ");
            }
            shieldTimeText.append("被屏蔽");

            return shieldTimeText.toString();
        }
    }

    public static String getDuration(String duration) {
        StringBuilder sbDuration = new StringBuilder();
        long time;
        // duration is whole seconds as a string; empty, zero or negative gives "00:00", and
        // non-numeric text throws NumberFormatException.
        if (StringUtils.isEmpty(duration)) {
            return "00:00";
        } else {
            time = Long.parseLong(duration);
            if (time <= 0) {
                return "00:00";
            }
        }
        // Whole days are dropped, so the hour stays below 24: 90,000 seconds wraps to 3,600 and
        // prints "01:00:00".
        time = time % (60 * 60 * 24);
        // 计算小时
        long hour = time / (60 * 60);
        time = time % (60 * 60);
        // 计算分钟
        long min = time / 60;
        // 计算秒
        long sec = time % 60;
        sbDuration.append(hour > 9 ? hour : "0" + hour).append(":").append(min > 9 ? min : "0" + min).append(":").append(sec > 9 ? sec : "0" + sec);
        return sbDuration.toString();
    }

    public static String getDayTime(long time) {
        // timeStamp only decides whether any text is returned; time itself is in seconds and is
        // never compared with it, so 125 gives 2 minutes and 5 seconds remaining.
        if (timeStamp == 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer("还剩");
        long minius = time / 60;
        long second = time % 60;
        // Both checks pass for any non-negative time, so minutes are printed even when zero, as in
        // 0 minutes 5 seconds for an input of 5.
        if (minius >= 0) {
            sb.append(minius);
            sb.append("分钟");
        }
        if (second >= 0) {
            sb.append(second);
            sb.append("秒");
        }
        return sb.toString();


    }


    /**
     * 视频播放时间格式化
     *
     * @param timeMs
     */
    public String stringForTime(int timeMs) {
        // An instance method, unlike the rest of the class: 3,725,000 ms gives "01:02:05", and
        // anything under an hour prints only minutes and seconds.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // mFormatter appends into mFormatBuilder, so the builder is cleared first to keep text
        // from earlier calls out of the result.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Each instance has its own builder and formatter pair, and both are ready once the instance
     * is constructed, before stringForTime can run.
     */
    private StringBuilder mFormatBuilder = new StringBuilder();
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

    public static String newHomeHello() {
        Time t;
        // Reads the device's local hour: 0 to 5 and 19 to 23 give the evening greeting, 6 to 12
        // the morning greeting with noon included, and 13 to 18 the afternoon greeting.
        t = new Time();
        t.setToNow();
        int hour = t.hour;
        if (hour >= 0 && hour < 6) {
            return "晚上好！";
        } else if (hour >= 6 && hour <= 12) {
            return "上午好！";
        } else if (hour > 12 && hour <= 18) {
            return "下午好！";
        } else {
            return "晚上好！";
        }

    }

    public static String getCurrentTimeMMdd() {
        SimpleDateFormat format = new SimpleDateFormat("MMdd");
        return format.format(new Date());
    }

    public static String getCurrentTimeyyyy() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(new Date());
    }


    /**
     * 日期转换成时间戳
     * @param date 格式是"yyyy-MM-dd HH:mm:ss"
     */
    public static String dateToStamp(String date) {
        String result = "0";
        try {
            // Parses in the device default zone and returns epoch milliseconds, not seconds; null
            // or text that does not match the pattern gives "0".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            result = String.valueOf(format.parse(date).getTime());
        } catch (Exception e) {
            result = "0";
        }
        return result;
    }

    public static String getTimeByStamp(String timestamp) {
        String date = "0";
        try {
            // Expects milliseconds, unlike the many helpers here that take seconds; it formats in
            // the default zone and returns "0" for input that cannot be parsed.
            long time=Long.valueOf(timestamp);
            Date d = new Date(time);//装换为时间date
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//自定义时间格式
            date = f.format(d);//把时间装换为自定义格式输出
        } catch (Exception e) {
            date = "0";
        }
        return date;
    }

    /**
     * 分钟
     * @param date
     */
    public static String dateToStampMin(String date) {
        String result = "0";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The deprecated Date(String) constructor parses the text itself, and anything it
            // rejects gives "0"; the result is a formatted minute-level string, not a timestamp.
            result = format.format(new Date(date));
        } catch (Exception e) {
            result = "0";
        }
        return result;
    }

    public static String getOneYearAgoFormattedDateTime() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime oneYearAgo = now.minusYears(1);
        return oneYearAgo.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
