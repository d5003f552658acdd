/*
 * Each static method records one ad lifecycle event. It fills a new Bundle with the platform type,
 * ad id and platform id, then a numeric action code, then one extra value for skip, show and
 * reward, and passes the bundle to ExactProlog.TrimmingTurkish. The methods share no state and can
 * be called in any order.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;
import android.os.Bundle;

/**
 * All events are logged through ExactProlog under the one name "event_ad_telsavio_unit", so
 * key_ad_action is the only field that tells them apart. The codes are load 1, click 2, reward 3,
 * skip 4, dismiss 5, play 6 and show 7. Keep them distinct and unchanged, or events of different
 * kinds can no longer be told apart.
 */
public class TryNotifies {

    /**
     * skipTime is stored as a long under key_ad_skip_time, so readers must fetch it with getLong;
     * getInt on that key returns the default instead.
     */
    public static void logSkip(Context context, String platformType, String platformId, String adId, long skipTime) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platformType);
        bundle.putString("key_ad_id", adId);
        // The arguments arrive as platformType, platformId, adId but the keys are put in a
        // different order; order in a Bundle has no effect, only the key names matter.
        bundle.putString("key_platform_id", platformId);
        bundle.putInt("key_ad_action", 4);
        bundle.putLong("key_ad_skip_time", skipTime);

        ExactProlog.TrimmingTurkish(context, "event_ad_telsavio_unit", bundle);
    }

    /**
     * Logs a click with code 2 and only the three shared fields.
     */
    public static void DeleteHockey(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platformType);
        bundle.putString("key_ad_id", adId);
        bundle.putString("key_platform_id", platformId);
        bundle.putInt("key_ad_action", 2);

        ExactProlog.TrimmingTurkish(context, "event_ad_telsavio_unit", bundle);
    }

    /**
     * Logs a show with code 7 and the show time as a long under key_ad_show_time.
     */
    public static void DiphthongHelper(Context context, String platformType, String platformId, String adId, long adShowTime) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platformType);
        bundle.putString("key_ad_id", adId);
        bundle.putString("key_platform_id", platformId);
        bundle.putInt("key_ad_action", 7);
        bundle.putLong("key_ad_show_time", adShowTime);

        ExactProlog.TrimmingTurkish(context, "event_ad_telsavio_unit", bundle);
    }

    /**
     * Logs a load with code 1 and no extra field.
     */
    public static void logLoad(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platformType);
        bundle.putString("key_ad_id", adId);
        bundle.putString("key_platform_id", platformId);
        bundle.putInt("key_ad_action", 1);

        ExactProlog.TrimmingTurkish(context, "event_ad_telsavio_unit", bundle);
    }

    /**
     * Unlike the long times of skip and show, adReward is stored as a String and must be read with
     * getString.
     */
    public static void logReward(Context context, String platformType, String platformId, String adId, String adReward) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platformType);
        bundle.putString("key_ad_id", adId);
        bundle.putString("key_platform_id", platformId);
        bundle.putInt("key_ad_action", 3);
        bundle.putString("key_ad_reward", adReward);

        ExactProlog.TrimmingTurkish(context, "event_ad_telsavio_unit", bundle);
    }

    /**
     * Logs a dismiss with code 5 and only the three shared fields.
     */
    public static void TrimmingTurkish(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platformType);
        bundle.putString("key_ad_id", adId);
        bundle.putString("key_platform_id", platformId);
        bundle.putInt("key_ad_action", 5);

        ExactProlog.TrimmingTurkish(context, "event_ad_telsavio_unit", bundle);
    }

    /**
     * Logs a play with code 6 and only the three shared fields.
     */
    public static void FieldTennis(Context context, String platformType, String platformId, String adId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_platform_type", platformType);
        bundle.putString("key_ad_id", adId);
        bundle.putString("key_platform_id", platformId);
        bundle.putInt("key_ad_action", 6);

        ExactProlog.TrimmingTurkish(context, "event_ad_telsavio_unit", bundle);
    }
}
