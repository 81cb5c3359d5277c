/*
 * Formats dates, clock times and durations into display strings for the news screens, mostly from
 * string inputs such as Unix timestamps, second counts or date text. Each method is static and
 * stateless and builds its own SimpleDateFormat or Formatter per call, so callers need no setup or
 * call order. Most methods catch parsing and index errors and return an empty string
 * (getDateFormat returns null), so bad input shows up as a blank label rather than a crash.
 * getDateFormat styles exactly the 19-character layout that stringForTime produces.
 */
package com.cynerex.zjy.mainapp.news.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Time;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {

    public static String getUpdateTime(String date) {
        if (date == null) {
            return null;
        }
        String d1 = date.replace("-", "/");
        //d2  为当前时间
        String d2 = getCurrentTime();

        try {
            // Returns characters 5 to 9 after dashes become slashes, so "YYYY-MM-DD hh:mm" yields
            // "MM/DD". A null date gives null, and text shorter than ten characters makes
            // substring throw, giving "".
            return d1.substring(5,10);
        } catch (Exception e) {
            return "";
        }

    }


    /**
     * Uses the device's default time zone, unlike getCurrentTime, which fixes GMT+8.
     */
    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
        return df.format(new Date());// new Date()为获取当前系统时间
    }

    /**
     * Gives month and day in the fixed GMT+8 zone, unpadded. Time.month counts from 0, hence the
     * +1, so month index 2 appears as "3".
     */
    public static String getCurrentTime() {
        Time t = new Time("GMT+8");
        t.setToNow();

        int month = t.month + 1;//月份
        int date = t.monthDay;//日期

        return month + "/" + date;
    }


    public static String getDateString() {
        long lcc_time = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(lcc_time));
    }

    /**
     * Divides the parsed number by 100 before treating it as seconds, so "12345" becomes 123
     * seconds, which is 2 minutes 3 seconds, giving "02:03". Minutes are not wrapped into hours,
     * and non-numeric input gives "".
     */
    public static String getVideoTime(String timeStr) {
        try {
            int time = Integer.parseInt(timeStr)/100;
            int minute = time / 60;
            int second = time- minute * 60;
            String secondStr = "";
            String minuteStr = "";
            if (second < 10) {
                secondStr = "0" + second;
            } else {
                secondStr = second + "";
            }
            if (minute < 10) {
                minuteStr = "0" + minute;
            } else {
                minuteStr = minute + "";
            }
            if (minute == 0) {
                return "00:" + secondStr;
            } else {
                return minuteStr + ":" + secondStr;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses the same mm:ss formatting as getVideoTime, but the input is already in seconds, so
     * "125" gives "02:05".
     */
    public static String getVideoTime2(String timeStr) {
        try {
            int time = Integer.parseInt(timeStr);
            int minute = time / 60;
            int second = time- minute * 60;
            String secondStr = "";
            String minuteStr = "";
            if (second < 10) {
                secondStr = "0" + second;
            } else {
                secondStr = second + "";
            }
            if (minute < 10) {
                minuteStr = "0" + minute;
            } else {
                minuteStr = minute + "";
            }
            if (minute == 0) {
                return "00:" + secondStr;
            } else {
                return minuteStr + ":" + secondStr;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The input is Unix time in seconds, multiplied by 1000 for Date, and the output uses the
     * device's default time zone. Null or non-numeric text makes the Long constructor throw,
     * giving "".
     */
    public static String stampToDate(String s){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Long lt = new Long(s);
            Date date = new Date(lt * 1000);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Seconds-based like stampToDate, with seconds added to the pattern.
     */
    public static String stampToDateSecond(String s){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Long lt = new Long(s);
            Date date = new Date(lt * 1000);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unlike the seconds-based methods, this treats the input as milliseconds and passes it to
     * Date unscaled.
     */
    public static String stampToDatedian(String s){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            Long lt = new Long(s);
            Date date = new Date(lt);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Also milliseconds, with dashes instead of dots.
     */
    public static String stampToDatedian2(String s){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Long lt = new Long(s);
            Date date = new Date(lt);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Seconds-based, and the pattern omits the year.
     */
    public static String stampToDateM(String s){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            Long lt = new Long(s);
            Date date = new Date(lt * 1000);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Seconds-based, and writes the date with the Chinese year, month and day characters.
     */
    public static String stampToDateShequnComment(String s){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Long lt = new Long(s);
            Date date = new Date(lt * 1000);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDateString_s() {
        long lcc_time = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(new Date(lcc_time));
    }

    /**
     * Maps the current hour to a percentage of the day using whole hours only. Hour 18 gives 18 /
     * 24 * 100 = 75, and hour 23 gives 95.83, which is truncated to 95.
     */
    public static int getCurrentTimePer() {
        try {
            long todayMills = System.currentTimeMillis();
            Double time = Double.valueOf(new SimpleDateFormat("HH").format(new Date(todayMills)));
            return (int) ((time / 24) * 100);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Minutes are not capped at 59, so 125 gives "02:05" and 3700 gives "61:40".
     */
    public static String convertSecondsToMMSS(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;
        return String.format("%02d:%02d", min, sec);
    }

    /**
     * Treats the argument as a count of whole seconds despite its name and splits it into days,
     * hours, minutes and seconds.
     */
    public static String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        try {
            int totalSeconds = timeMs;

            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int days = totalSeconds / 86400;
            // Hours are the total hours minus the whole days. For example, 90061 seconds gives
            // days 1, hours 25 - 24 = 1, minutes 1501 % 60 = 1 and seconds 1, formatted "01 天 01 时
            // 01 分 01 秒".
            int hours = (totalSeconds / 3600) - days * 24;

            mFormatBuilder.setLength(0);
            // Every branch pads each field to two digits and spells out zero days or hours
            // literally, so all results share one layout. Days above 99 would widen the first
            // field and shift the offsets getDateFormat relies on.
            if (days > 0) {
                return mFormatter.format("%02d 天 %02d 时 %02d 分 %02d 秒", days, hours, minutes, seconds)
                        .toString();
            } else  {
                if (hours > 0) {
                    return mFormatter.format("00 天 %02d 时 %02d 分 %02d 秒", hours, minutes, seconds).toString();
                }else {
                    return mFormatter.format("00 天 00 时 %02d 分 %02d 秒", minutes, seconds).toString();
                }
            }
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Keeps only minutes and seconds; the % 60 discards hours, so 3725 seconds gives "02:05".
     */
    public static String stringForTime2(int timeMs) {
        try {
            int totalSeconds = timeMs;

            int seconds = totalSeconds % 60;
            String secondStr=seconds<=9?"0"+seconds:""+seconds;
            int minutes = (totalSeconds / 60) % 60;
            String minuteStr=minutes<=9?"0"+minutes:""+minutes;
            return minuteStr + ":" +secondStr;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Styles text by fixed character offsets that match stringForTime output. The unit characters
     * at indices 3, 8, 13 and 18 get the translucent colour, and the two-digit fields at 0–1, 5–6,
     * 10–11 and 15–16 become bold and 17dp. Text shorter than 19 characters makes setSpan throw,
     * and the method returns null.
     */
    public static SpannableString getDateFormat(String date) {
        try {
            SpannableString spanString = new SpannableString(date);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")),
                    3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")),
                    8, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")),
                    13, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#80ffffff")),
                    18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(17, true), 0, 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(17, true), 5, 7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 5, 7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spanString.setSpan(new AbsoluteSizeSpan(17, true), 10, 12,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 10, 12,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            spanString.setSpan(new AbsoluteSizeSpan(17, true), 15, 17,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 15, 17,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spanString;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Reads fixed positions of a "YYYY-MM-DD..." string and rebuilds it with the Chinese year,
     * month and day characters. Whatever separators the input uses are ignored, and null or text
     * shorter than ten characters gives "".
     */
    public static String getNewsTimeFormat(String date) {
        try {
            String year = date.substring(0, 4);
            String month = date.substring(5, 7);
            String day = date.substring(8, 10);

            return year + " 年 " + month + " 月 " + day + " 日";
        }catch (Exception e){
            return "";
        }
    }


}
