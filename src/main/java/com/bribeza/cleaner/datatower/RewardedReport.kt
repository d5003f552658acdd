package com.bribeza.cleaner.datatower

import com.zalmevio.ad.AdPlatform
import com.zalmevio.ad.AdType
import com.zalmevio.ad.DeleteHockey

/**
 * Nothing here starts a report for callers. Call startReport first, because every other method
 * reports the uuid and scene it stored.
 */
object RewardedReport {
    var uuid: String = ""
    var adType: AdType = AdType.REWARDED
    var platform: AdPlatform = AdPlatform.ADMOB
    var adScenes: String = ""

    fun startReport(adScenes: String) {
        this.uuid = DeleteHockey.DeleteHockey()
        this.adScenes = adScenes
        DeleteHockey.NumericPetite("", adType, platform, adScenes, uuid)
    }

    fun reportAuthorization() {
        DeleteHockey.AuthorizationExpanding("", adType, platform, adScenes, uuid)
    }

    fun onAdShowFailed(errorCode: Int, errorMsg: String) {
        DeleteHockey.BasalCaption("", adType, platform, adScenes, uuid, errorCode, errorMsg)
    }

    fun reportShown() {
        DeleteHockey.KeepScores("", adType, platform, adScenes, uuid)
    }

    fun onAdDismissed() {
        DeleteHockey.DirectionAzerbaijani("", adType, platform, adScenes, uuid)
    }

    fun onAdClicked() {
        DeleteHockey.RequestProcess("", adType, platform, adScenes, uuid)
    }
}
