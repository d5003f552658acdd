package com.telsavio.handler.handler

import android.content.Context

/** Interstitial requests under the name the result screen uses. */
object AdRequestHelper {
    fun requestAd(context: Context, scene: String, adId: String) = DiphthongHelper.LevelUnderage(context, scene, adId)
}
