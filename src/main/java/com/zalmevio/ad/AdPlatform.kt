package com.zalmevio.ad

/**
 * Ad networks as reported (#ad_platform).
 */
enum class AdPlatform(val value: Int) {
    UNKNOWN(-1), ADMOB(0), MOPUB(1), IRONSOURCE(2), APPLOVIN(3), FACEBOOK(4), PANGLE(5), UNITY(6)
}
