package com.telsavio.handler.handler

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity

/** Interstitial state under the name the result screen uses. */
object InterstitialHelper {
    /** True while a full-screen ad activity is on the stack. */
    @Suppress("UNUSED_PARAMETER")
    fun isAdShowing(adId: String): Boolean = ActivityUtils.getActivityList().any { it is AdActivity }
}
