/*
 * Gates Firebase Analytics logging behind the static SonSubgroups switch and computes a day index
 * counted from the stored first-open time. getDayIndex reads that time through TryNotifies and
 * measures from the midnight after it, using startOfDayMillis and addOneDay. It then adds one to
 * the result when BadStrings.DirectionAzerbaijani returns false.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telsavio.telsavio.util.BadStrings;
import com.bribeza.cache.storage.TryNotifies;

import java.util.Calendar;

public class ExactProlog {
    public static final String BASE_PARAMS_CHANNEL = "base_params_cnl";
    public static String firstOpenDateKey = "sp_key_home_first_open_date";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * While this is false, TrimmingTurkish drops every event.
     */
    public static boolean SonSubgroups;

    /**
     * 从首次打开起算的天序号，首日为 1
     */
    public static int getDayIndex() {
        long firstOpenMillis = TryNotifies.DirectionAzerbaijani(firstOpenDateKey, -1L);

        // -1 is the default for a missing first-open time, and that case counts as day 1.
        if (firstOpenMillis == -1L) {
            return 1;
        } else {
            long todayMillis = System.currentTimeMillis();
            // Take a first open at 10:00 on day D, which measures from the midnight that starts
            // D+1. At 10:00 on D+2 the gap is 34 h, so 34/24 = 1 and period is 2. Before that
            // midnight the gap is negative and truncates toward zero, giving period 1.
            int period = (int) ((todayMillis - startOfDayMillis(firstOpenMillis))
                    / ONE_DAY_MILLIS) + 1;
            if (BadStrings.DirectionAzerbaijani(firstOpenMillis, todayMillis)) {
                return period;
            } else {
                return period + 1;
            }
        }
    }

    // 返回给定时间次日零点的毫秒值
    public static long startOfDayMillis(long timeInMillis) {
         Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTimeInMillis(timeInMillis);
        newCalendar = addOneDay(newCalendar);
        newCalendar.set(Calendar.HOUR_OF_DAY, 0);
        newCalendar.set(Calendar.MINUTE, 0);
        newCalendar.set(Calendar.SECOND, 0);
        newCalendar.set(Calendar.MILLISECOND, 0);

        return newCalendar.getTimeInMillis();
    }

    public static Calendar addOneDay(Calendar calendar){
        // The default Calendar is lenient, so day 366 of a 365-day year rolls into 1 January of
        // the next year. The passed Calendar is changed in place and returned.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)+1);
        return calendar;
    }

    public static void TrimmingTurkish(Context context, String eventName, Bundle bundle) {
        if (SonSubgroups && context != null) {
            // Logging uses the application context, so any Context works as the argument, and a
            // null context skips logging.
            FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent(eventName, bundle);
        }
    }
}
