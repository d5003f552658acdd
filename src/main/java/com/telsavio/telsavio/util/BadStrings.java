/*
 * Static date helpers built on Calendar and SimpleDateFormat. They build and shift calendar days,
 * format and parse strings, and check whether timestamps share a day or month or fall within a
 * window of the current time. The day-shift helpers change the Calendar passed in and return that
 * same object, and all day and month checks use the device's default time zone.
 */
package com.telsavio.telsavio.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BadStrings {
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Calendar months are zero-based, so month 1 becomes index 0 and (2014, 1, 1) yields January
     * 1. The time of day stays at the current time from getInstance.
     */
    public static Calendar createCalendar(int year, int month_1_12, int date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month_1_12 - 1, date);
        return calendar;
    }

    /**
     * Returns null when the date is missing or the pattern is empty. Locale.US keeps digits and
     * month names fixed whatever the device language.
     */
    public static String formatCurrentDate(Date date, String pattern) {
        if (date == null || TextUtils.isEmpty(pattern)) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        return sdf.format(date);
    }

    /**
     * Lenient Calendar rolls day 0 back into the prior year, so January 1 2014 becomes December 31
     * 2013.
     */
    public static Calendar previousDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
        return calendar;
    }

    /**
     * Two instants count as the same day only when both year and day-of-year match. For example,
     * 23:59 and 00:01 on adjacent dates return false.
     */
    public static boolean DirectionAzerbaijani(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp1);
        int mDay1 = calendar.get(Calendar.DAY_OF_YEAR);
        int mYear1 = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(timestamp2);
        int mDay2 = calendar.get(Calendar.DAY_OF_YEAR);
        int mYear2 = calendar.get(Calendar.YEAR);
        return mYear2 == mYear1 && mDay2 == mDay1;
    }

    public static boolean isSameMonth(long timestamp1, long timestamp2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp1);
        int mMonth1 = calendar.get(Calendar.MONTH);
        int mYear1 = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(timestamp2);
        int mMonth2 = calendar.get(Calendar.MONTH);
        int mYear2 = calendar.get(Calendar.YEAR);
        return mYear2 == mYear1 && mMonth2 == mMonth1;
    }

    /**
     * Prints 2014-1-1, then 2013-12-31 for the previous day and 2014-1-2 for the next day.
     */
    public static void printSampleDates() {
        Calendar calendarNow = createCalendar(2014, 1, 1);
        System.out.print("当前时间:");
        printDate(calendarNow);

        Calendar calendar1 = createCalendar(2014, 1, 1);
        previousDay(calendar1);
        System.out.print("前一天:");
        printDate(calendar1);

        Calendar calendar2 = createCalendar(2014, 1, 1);
        nextDay(calendar2);
        System.out.print("后一天:");
        printDate(calendar2);
    }

    /**
     * Returns 0 for an empty time and for an unparseable string, so a 0 result cannot be told
     * apart from the epoch.
     */
    public static long parseTime(String time, String timeFormat) {
        if (TextUtils.isEmpty(time)) return 0;

        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.US);
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void printDate(Calendar calendar) {
        // The zero-based month is raised by 1 and nothing is padded, giving output like 2014-1-1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);
        System.out.println(year + "-" + month + "-" + day);
    }

    public static Calendar nextDay(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        return calendar;
    }

    /**
     * True only when now is strictly after the begin date's midnight and strictly before the
     * expire date's midnight, so the expire day itself is excluded. A parse failure returns false.
     */
    public static boolean isWithinDateRange(String configBeginAt, String configExpireAt) {
        SimpleDateFormat df = new SimpleDateFormat("yy-MM-dd");
        try {
            Date beginAt = df.parse(configBeginAt);
            Date expireAt = df.parse(configExpireAt);
            return System.currentTimeMillis() > beginAt.getTime()
                    && expireAt.getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A fresh current-time calendar is shifted back one day, and its instant is then compared day
     * by day with the timestamp.
     */
    public static boolean isSameDayAsYesterday(long timestamp) {
        Calendar yesterday = previousDay(Calendar.getInstance());
        return DirectionAzerbaijani(timestamp, yesterday.getTimeInMillis());
    }

    /**
     * The time elapsed since timestamp must be strictly below the window. A future timestamp gives
     * a negative difference and so returns true.
     */
    public static boolean isWithinMillis(long timestamp, long withinMillis) {
        return System.currentTimeMillis() - timestamp < withinMillis;
    }

    /**
     * 时间戳判断是否是同一天，参数数值都基于 {@link System#currentTimeMillis()}
     */
    public static boolean EstonianTone(long timestamp) {
        // Compares with the current instant, so true means the timestamp falls on today.
        return DirectionAzerbaijani(timestamp, System.currentTimeMillis());
    }

    /**
     * Same comparison as isWithinMillis, but with the duration as the first argument.
     */
    public static boolean isWithinDuration(long durationIn24Hours, long timestamp) {
        return System.currentTimeMillis() - timestamp < durationIn24Hours;
    }

    public static boolean isWithinTimeout(long timestamp, long timeoutMillis) {
        return System.currentTimeMillis() - timestamp < timeoutMillis;
    }
}
