package com.telsavio.telsavio

/** Whether the ad SDK may show ads, under the name the result screen uses. */
object AdSwitch {
    fun isBannerEnabled(): Boolean = DiphthongHelper.BadStrings()
}
