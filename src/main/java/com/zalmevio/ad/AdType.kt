package com.zalmevio.ad

/**
 * Ad formats as reported (#ad_type).
 */
enum class AdType(val value: Int) {
    BANNER(0), INTERSTITIAL(1), NATIVE(2), REWARDED(3), REWARDED_INTERSTITIAL(4), APP_OPEN(5)
}
