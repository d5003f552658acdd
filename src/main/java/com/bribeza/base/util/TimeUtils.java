/*
 * Holds time-unit constants and a check for whether two epoch-millisecond timestamps fall on the
 * same calendar day.
 */
package com.bribeza.base.util;

import java.util.Calendar;

public class TimeUtils {
    /**
     * The L suffix makes the product a long, 86,400,000.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000L;
    /* For interval */
    public static final int SECONDS_PER_DAY = 24 * 3600;
    public static final int SECONDS_PER_HOUR = 3600;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int MILLIS_PER_HOUR = 1000 * 60 * 60;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MS_PER_SECOND = 1000;

    /**
     * Compares year and day-of-year in the default time zone's calendar. For example, 23:30 and
     * 00:30 on the next local day give different days, so the result is false even though they are
     * an hour apart. Year is compared too, since the same day number recurs each year.
     */
    public static boolean isSameDay(long ts1, long ts2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(ts1);
        int day = calendar1.get(Calendar.DAY_OF_YEAR);
        int year = calendar1.get(Calendar.YEAR);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(ts2);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        return year2 == year && day2 == day;
    }
}
