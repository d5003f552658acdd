/*
 * Gives the result screen a banner size call and a load call that pass straight to TryNotifies and
 * keep no state.
 */
package com.lorvono.common.ad

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** The banner loader under the names the result screen uses. */
object BannerAdLoader {
    fun adaptiveSize(activity: Activity?): AdSize = TryNotifies.adSizeFor(activity)

    /**
     * Arguments go on in the same order, with adUnitName and adScenes carried next to the id.
     */
    fun loadBanner(
        adView: AdView,
        viewGroup: ViewGroup,
        adSize: AdSize,
        adUnitId: String,
        adUnitName: String,
        adScenes: String
    ) = TryNotifies.loadBannerWithSize(adView, viewGroup, adSize, adUnitId, adUnitName, adScenes)
}
