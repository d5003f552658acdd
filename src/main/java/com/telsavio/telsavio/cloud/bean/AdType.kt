/*
 * Ad formats, each paired with the lowercase string used for it in config data. value() gives that
 * string, and fromValue maps it back.
 */
package com.telsavio.telsavio.cloud.bean

/**
 * @Description: 广告格式
 */
enum class AdType(private val adType: String) {
    APP_OPEN("app_open"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("rewarded_interstitial"),
    BANNER("banner"),
    NATIVE("native");

    fun value(): String = adType

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, such as "Banner" or "", gives
         * null.
         */
        fun fromValue(adType: String): AdType? {
            return when (adType) {
                APP_OPEN.adType -> APP_OPEN
                INTERSTITIAL.adType -> INTERSTITIAL
                REWARDED.adType -> REWARDED
                REWARDED_INTERSTITIAL.adType -> REWARDED_INTERSTITIAL
                BANNER.adType -> BANNER
                NATIVE.adType -> NATIVE
                else -> null
            }
        }
    }
}
