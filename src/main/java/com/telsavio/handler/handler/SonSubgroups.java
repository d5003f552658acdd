/*
 * Keeps the shared counters and gates that the rewarded flow consults: a daily click limit, a
 * per-event fast-click block, a daily show count and a region check. Counts and timestamps are
 * read and written through TryNotifies, and a count is reset when BadStrings.EstonianTone rejects
 * its stored timestamp. It also passes show, dismiss and helper calls on to DiphthongHelper and
 * the hotsplash SonSubgroups, and the alias methods at the end expose the same operations under
 * other names.
 */
package com.telsavio.handler.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.handler.ConnectState;
import com.telsavio.telsavio.helper.DiphthongHelper;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.telsavio.telsavio.util.BadStrings;
import com.bribeza.cache.storage.TryNotifies;

public class SonSubgroups {
    /**
     * Until set through setInitialized, isFastClickBlocked never blocks.
     */
    public static boolean initialized = false;
    public static boolean SetsSubtracting = true;
    // 每日最大展示次数
    public static final int MAX_SHOW_COUNT = 30;
    // 资源展示的间隔时间ms
    public static final long SHOW_INTERVAL_MS = 4000;
    public static final long WAIT_MS_5000 = 5000L;
    public static final long WAIT_MS_3000 = 3000L;
    // 一天的毫秒数
    public static final long ONE_DAY_MS = 24 * 60 * 60 * 1000L;
    /**
     * Fast clicks allowed per event before isFastClickBlocked reports true.
     */
    private static final int MAX_FAST_CLICK_COUNT = 3;
    // 展示间隔时间缓存值
    public static final String LAST_SHOW_TIME_KEY = "sp_key_common_ad_cache_last_show_time";
    // 上一次资源被点击时间缓存值
    public static final String LAST_CLICK_TS_KEY = "sp_key_common_ad_cache_last_click_ts";
    // 成功展示的视频素材数量
    public static final String SHOW_COUNT_KEY = "sp_key_common_ad_cache_show_count";
    // 视频素材每日被点击次数
    public static final String CLICK_COUNT_KEY = "sp_key_common_ad_cache_click_count";
    // 视频素材快速点击次数
    public static final String FAST_CLICK_COUNT_KEY = "sp_key_common_ad_cache_fast_click_count";
    public static final String FAST_CLICK_TS_KEY_ALT = "sp_key_common_ad_cache_fast_click_ts";
    public static final String FAST_CLICK_TS_KEY = "sp_key_common_ad_cache_fast_click_ts";

    /**
     * True only when at least 5 clicks are counted and the last click was at most a day ago.
     * Example: 5 clicks with the last one 2 hours ago leave distance under ONE_DAY_MS, so the
     * limit holds; 4 clicks return false without reading the timestamp.
     */
    public static boolean isDailyLimitReached() {
        if (getClickCount() < 5) {
            return false;
        }
        long ts = TryNotifies.DirectionAzerbaijani(LAST_CLICK_TS_KEY, 0L);
        long current = System.currentTimeMillis();
        long oneDay = ONE_DAY_MS;
        long distance = current - ts;
        boolean over24hours = distance > oneDay;
        return !over24hours;
    }

    /**
     * Example: prefix sp_key_common_ad_cache_fast_click_count and event reward give
     * sp_key_common_ad_cache_fast_click_count_reward.
     */
    public static String buildKey(@NonNull final String eventName, @NonNull final String prefix) {
        String key = prefix + "_" + eventName;
        return key;
    }

    public static boolean isFastClickBlocked(@NonNull final String eventName) {
        if (!initialized) {
            return false;
        }
        final String key = buildKey(eventName, FAST_CLICK_COUNT_KEY);
        // The day check reads the unprefixed timestamp, which recordClick writes on every click
        // through FAST_CLICK_TS_KEY_ALT, a constant with the same string; the count itself is kept
        // per event.
        long ts = TryNotifies.DirectionAzerbaijani(FAST_CLICK_TS_KEY, 0L);
        // 记录的时间不在当天时重置快速点击计数
        if (ts != 0 && !BadStrings.EstonianTone(ts)) {
            TryNotifies.SetsSubtracting(key, 0);
            TryNotifies.SetsSubtracting(buildKey(eventName, FAST_CLICK_TS_KEY), System.currentTimeMillis());
            // After a reset the call reports not blocked without looking at the count.
            return false;
        }
        int count = TryNotifies.EntersPromise(key, 0);
        return count >= MAX_FAST_CLICK_COUNT;
    }

    public static int getShowCount() {
        long ts = TryNotifies.DirectionAzerbaijani(LAST_SHOW_TIME_KEY, 0L);
        if (!BadStrings.EstonianTone(ts)) {
            TryNotifies.SetsSubtracting(SHOW_COUNT_KEY, 0);
        }
        return TryNotifies.EntersPromise(SHOW_COUNT_KEY, 0);
    }

    public static boolean isUnderShowLimit() {
        if (getShowCount() < MAX_SHOW_COUNT) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isFeatureEnabled() {
        return ConnectState.DiphthongHelper();
    }


    public static void initHelper(@NonNull final Context context) {
        DiphthongHelper.DiphthongHelper(context);
    }

    /**
     * Passes true to the hotsplash TryNotifies before forwarding the event; onAdDismissed passes
     * false to the same method.
     */
    public static void notifyAdShow(IAdShowListener listener, String eventName, String cloudType, String platformFullName, final String cloudListType) {
        com.telsavio.handler.hotsplash.SonSubgroups.TryNotifies(true);
        com.telsavio.handler.hotsplash.SonSubgroups.DirectionAzerbaijani(listener, eventName, cloudType, platformFullName, cloudListType);
    }


    public static void recordShow() {
        // Reads through getShowCount, so a stale count is zeroed before the increment and the
        // first show after a reset stores 1.
        int showCount = getShowCount() + 1;
        TryNotifies.SetsSubtracting(SHOW_COUNT_KEY, showCount);
        TryNotifies.SetsSubtracting(LAST_SHOW_TIME_KEY, System.currentTimeMillis());
    }


    public static void setInitialized(boolean initialized) {
        SonSubgroups.initialized = initialized;
    }

    public static void onAdDismissed() {
        com.telsavio.handler.hotsplash.SonSubgroups.TryNotifies(false);
        com.telsavio.handler.hotsplash.SonSubgroups.BadStrings();
    }

    public static void recordClick(final String eventName) {
        long now = System.currentTimeMillis();
        TryNotifies.SetsSubtracting(FAST_CLICK_TS_KEY_ALT, now);

        // Example with clicks at 0, 500 and 800 ms: the first stamps the per-event time and, with
        // elapse 0, counts 1; the next two count 2 and 3, because fast clicks do not restamp and
        // elapse is measured from the first. A click at 1200 ms is slow, keeps the count at 3 and
        // restamps.
        int count = TryNotifies.EntersPromise(buildKey(eventName, FAST_CLICK_COUNT_KEY), 0);
        long lastClickTs = TryNotifies.DirectionAzerbaijani(buildKey(eventName, FAST_CLICK_TS_KEY), 0L);

        if (lastClickTs == 0L) {
            TryNotifies.SetsSubtracting(buildKey(eventName, FAST_CLICK_TS_KEY), now);
            lastClickTs = now;
        }

        long elapse = now - lastClickTs;
        boolean isSlowClick = elapse > 1000;

        // Slow clicks clear the count only while it is under the limit, so once blocked an event
        // stays blocked until isFastClickBlocked resets it.
        if (isSlowClick) {
            if (count < MAX_FAST_CLICK_COUNT) {
                TryNotifies.SetsSubtracting(buildKey(eventName, FAST_CLICK_COUNT_KEY), 0);
            }
            TryNotifies.SetsSubtracting(buildKey(eventName, FAST_CLICK_TS_KEY), now);
        } else {
            count++;
            TryNotifies.SetsSubtracting(buildKey(eventName, FAST_CLICK_COUNT_KEY), count);
        }
    }

    /**
     * Returns 0 and zeroes the stored count when BadStrings.EstonianTone rejects the last click
     * time.
     */
    public static int getClickCount() {
        long ts = TryNotifies.DirectionAzerbaijani(LAST_CLICK_TS_KEY, 0L);
        if (!BadStrings.EstonianTone(ts)) {
            TryNotifies.SetsSubtracting(CLICK_COUNT_KEY, 0);
            return 0;
        }
        return TryNotifies.EntersPromise(CLICK_COUNT_KEY, 0);
    }

    /**
     * Needs isFeatureEnabled first; the region is upper-cased before the membership test against
     * the ConnectState.SonSubgroups list.
     */
    public static boolean isRegionAllowed() {
        if (!isFeatureEnabled()) return false;
        String region = ConnectState.DeleteHockey();
        if (ConnectState.SonSubgroups().contains(region.toUpperCase())) {
            return true;
        } else {
            return false;
        }
    }

    public static void bindHelper(@NonNull final Context context) {
        DiphthongHelper.SonSubgroups(context);
    }


    // The gates under the names their callers write.
    public static boolean FieldTennis() { return isDailyLimitReached(); }
    public static boolean DeleteHockey() { return isRegionAllowed(); }
    public static boolean EntersPromise() { return isUnderShowLimit(); }
    public static boolean BadStrings(String eventName) { return isFastClickBlocked(eventName); }
    public static void EstonianTone(String eventName) { recordClick(eventName); }
    public static void ExactProlog(IAdShowListener listener, String eventName, String cloudType, String platformFullName, String cloudListType) { notifyAdShow(listener, eventName, cloudType, platformFullName, cloudListType); }
    public static void LowercaseRename(Context context) { initHelper(context); }
    public static void AbbreviationSpouse() { recordShow(); }
    /**
     * Sets initialized, not the static field of the same name.
     */
    public static void SetsSubtracting(boolean initialized) { setInitialized(initialized); }
    public static void TryNotifies() { onAdDismissed(); }
    public static void SonSubgroups(Context context) { bindHelper(context); }
}
