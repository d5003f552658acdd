/*
 * Reports a rewarded ad's events to AdReport. Unlike the interstitial reporter it has no listener
 * of its own, so callers invoke each method themselves. startReport must come first: it makes the
 * id and stores the scene that every later report reuses. A new startReport replaces both, so only
 * the latest show is tracked.
 */
package com.bribeza.cleaner.datatower

import com.zalmevio.ad.AdPlatform
import com.zalmevio.ad.AdType
import com.zalmevio.ad.AdReport as DeleteHockey

object RewardedReport {
    var uuid: String = ""
    var adType: AdType = AdType.REWARDED
    var platform: AdPlatform = AdPlatform.ADMOB
    var adScenes: String = ""

    fun startReport(adScenes: String) {
        this.uuid = DeleteHockey.generateId()
        this.adScenes = adScenes
        DeleteHockey.reportToShow("", adType, platform, adScenes, uuid)
    }

    fun reportAuthorization() {
        DeleteHockey.reportByRewarded("", adType, platform, adScenes, uuid)
    }

    fun onAdShowFailed(errorCode: Int, errorMsg: String) {
        DeleteHockey.reportShowFailed("", adType, platform, adScenes, uuid, errorCode, errorMsg)
    }

    fun reportShown() {
        DeleteHockey.reportShow("", adType, platform, adScenes, uuid)
    }

    fun onAdDismissed() {
        DeleteHockey.reportClose("", adType, platform, adScenes, uuid)
    }

    fun onAdClicked() {
        DeleteHockey.reportClick("", adType, platform, adScenes, uuid)
    }
}
