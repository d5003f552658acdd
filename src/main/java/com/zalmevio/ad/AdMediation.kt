package com.zalmevio.ad

/**
 * Mediation layers as reported (#ad_mediation).
 */
enum class AdMediation(val value: Int) {
    IDLE(-1), MOPUB(0), MAX(1), HISAVANA(2), COMBO(3), TOPON(4), TRADPLUS(5), TOBID(6), ADMOB(7)
}
