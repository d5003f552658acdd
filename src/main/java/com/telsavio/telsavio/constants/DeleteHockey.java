/*
 * Builds key strings by prefixing names with file_key_, and holds shared key constants and timing
 * values.
 */
package com.telsavio.telsavio.constants;

public class DeleteHockey {
    private static final String FILE_KEY_PREFIX = "file_key_";

    /**
     * This static method shares the class name. Because it uses the same prefix,
     * DeleteHockey("ad_interstitial_display_count") equals FILE_KEY_AD_INTERSTITIAL_DISPLAY_COUNT,
     * and a null suffix yields "file_key_null".
     */
    public static String DeleteHockey(String suffix) {
        return FILE_KEY_PREFIX + suffix;
    }

    public static final String SP_AD_PREFIX = "sp_ad_";
    public static final String FILE_KEY_AD_INTERSTITIAL_DISPLAY_5_REPORT = FILE_KEY_PREFIX + "ad_interstitial_display_5_report";
    // 插屏广告展示次数
    public static final String FILE_KEY_AD_INTERSTITIAL_DISPLAY_COUNT = FILE_KEY_PREFIX + "ad_interstitial_display_count";
    public static final String FILE_KEY_CLOUD_INFO_DECODED_STR = FILE_KEY_PREFIX + "cloud__info_decoded_str";
    /**
     * Computed in int arithmetic as 3,600,000 and then widened to long; the result is far below
     * int overflow.
     */
    public static final long DEFAULT_TIME_MS = 1000 * 60 * 60;
    public static final int DELAY_2000_MS = 2000;
    public static final int DELAY_1000_MS = 1000;
}
