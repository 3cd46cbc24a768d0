/*
 * Turns a "yyyy-MM-dd HH:mm:ss" string into a "time ago" label. dateToStamp parses the string to
 * epoch milliseconds. testPassedTime subtracts that value from the caller's current millis and
 * names the gap in the largest unit it strictly exceeds.
 */
package com.selvelio.dance.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * A year is fixed at 365 days, with no leap days.
     */
    private static final long YEAR_SECONDS = 60 * 60 * 24 * 365;
    private static final long DAY_SECONDS = 60 * 60 * 24;
    private static final long HOUR_SECONDS = 60 * 60;
    private static final long MINUTE_SECONDS = 60;


    /**
     * 获取已经过去的时间
     *
     * @param current
     * @param time
     */
    public static String testPassedTime(long current, String time) {
        // 给定时间的时间戳
        long stamp = dateToStamp(time);
        String passedTime = null;
        // 时间变化差
        long diff = (current - stamp) / 1000L;
        String timeUnit;
        if (diff > YEAR_SECONDS) {
            passedTime = diff / YEAR_SECONDS + "";
            timeUnit = "年前";
        } else if (diff > DAY_SECONDS) {
            passedTime = diff / DAY_SECONDS + "";
            timeUnit = "天前";
        } else if (diff > HOUR_SECONDS) {
            passedTime = diff / HOUR_SECONDS + "";
            timeUnit = "小时前";
        } else if (diff > MINUTE_SECONDS) {
            passedTime = diff / MINUTE_SECONDS + "";
            timeUnit = "分钟前";
        } else {
            passedTime = diff + "";
            timeUnit = "秒前";
        }
        return passedTime + timeUnit;
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time
     * @return
     */
    public static long dateToStamp(String user_time) {
        // Parses in the device's default time zone, with a new formatter on each call so no
        // formatter instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        long stamp = 0;
        try {
            d = sdf.parse(user_time);
            stamp = d.getTime();
            String.valueOf(stamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 when parsing fails (null or wrongly formatted input), so the label then counts
        // from the epoch.
        return stamp;
    }

}
