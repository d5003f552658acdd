package com.telsavio.telsavio.util

/**
 * The ad-unit check under the name the banner loader writes: DiphthongHelper.DiphthongHelper.
 */
object AdIdUtil {
    fun isValidAdUnitId(adUnitId: String?): Boolean = DiphthongHelper.DiphthongHelper(adUnitId)
}
