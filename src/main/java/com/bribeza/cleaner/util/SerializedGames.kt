/*
 * Holds shared constants: durations in milliseconds, each named by the hours and minutes it spans,
 * plus four shortcut id strings. Most durations are Int, and only the two five-minute values are
 * Long, so arithmetic that mixes them may need an explicit conversion.
 */
package com.bribeza.cleaner.util

/** 时长常量（毫秒）及快捷方式 id */
object SerializedGames {
    /**
     * Each value is minutes × 60,000; for example MS_1H15MIN is 75 × 60,000 = 4,500,000.
     */
    const val MS_1H = 3600000
    const val MS_30MIN = 1800000
    const val MS_1H15MIN = 4500000
    const val MS_15MIN = 900000
    const val MS_45MIN = 2700000
    const val JUNK_CLEAN_SHORTCUT = "junk_clean_shortcut"
    const val BAT_SAVER_SHORTCUT = "bat_saver_shortcut"
    const val PHONE_BOOST_SHORTCUT = "phone_boost_shortcut"
    const val CPU_COOLER_SHORTCUT = "cpu_cooler_shortcut"


    /**
     * MS_5MIN and MS_5MIN_ALT hold the same value, and both are Long, so they combine with Long
     * timestamps without conversion.
     */
    const val MS_5MIN = 300000L
    const val MS_5MIN_ALT = 300000L
    const val MS_7H = 25200000
    const val MS_6H30MIN = 23400000
    const val MS_6H15MIN = 22500000
    const val MS_6H = 21600000
    const val MS_5H45MIN = 20700000
    const val MS_5H30MIN = 19800000
    const val MS_4H30MIN = 16200000
    const val MS_5H = 18000000
    const val MS_4H15MIN = 15300000
    const val MS_4H45MIN = 17100000
    const val MS_8H = 28800000
    const val MS_14H = 50400000

    const val MS_13H30MIN = 48600000
    const val MS_13H = 46800000
    const val MS_23H = 82800000
    /**
     * Int arithmetic on these overflows quickly: MS_24H × 25 = 2,160,000,000, which exceeds
     * Int.MAX_VALUE, so convert to Long first.
     */
    const val MS_24H = 86400000
    const val MS_21H = 75600000
    const val MS_23H45MIN = 85500000
    const val MS_23H30MIN = 84600000
    const val MS_23H15MIN = 83700000
    const val MS_11H30MIN = 41400000
    const val MS_22H = 79200000
    const val MS_12H = 43200000
    const val MS_10H = 36000000
    const val MS_12H30MIN = 45000000
    const val MS_12H15MIN = 44100000
    const val MS_11H45MIN = 42300000
    const val MS_11H15MIN = 40500000
    const val MS_10H45MIN = 38700000
    const val MS_11H = 39600000
    const val MS_10H15MIN = 36900000
    const val MS_5H15MIN = 18900000
    const val MS_4H = 14400000
    const val MS_10H30MIN = 37800000
    const val MS_1H30MIN = 5400000


}
