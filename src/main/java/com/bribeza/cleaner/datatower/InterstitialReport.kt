/*
 * Reports the lifecycle of one interstitial ad show to AdReport. showAd calls startReport, which
 * makes a fresh id and stores the scene. It then passes the activity, tag and a ReportListener to
 * DiphthongHelper.CheckInterleaving. The listener's callbacks report the shown, failed, clicked
 * and closed events. Every event uses the shared uuid and adScenes fields, so only the latest show
 * is tracked and a new startReport replaces the values later callbacks report with.
 */
package com.bribeza.cleaner.datatower

import android.app.Activity
import androidx.annotation.CallSuper as DirectionAzerbaijani
import com.zalmevio.ad.AdPlatform
import com.zalmevio.ad.AdType
import com.zalmevio.ad.AdReport as DeleteHockey
import com.telsavio.handler.handler.DiphthongHelper
import com.telsavio.telsavio.listener.IAdShowListener

object InterstitialReport {

    var uuid: String = ""
    var adType: AdType = AdType.INTERSTITIAL
    var platform: AdPlatform = AdPlatform.ADMOB
    var adScenes: String = ""

    /**
     * Used when showAd gets no listener, so the base callbacks still report each event.
     */
    private val defaultListener = object : ReportListener() {
    }

    // The name the privacy vault screen shows the ad by.
    fun EstonianTone(activity: Activity, adScenes: String) = showAd(activity, adScenes)

    fun showAd(
        activity: Activity,
        adScenes: String,
        adTag: String = "",
        listener: ReportListener? = null
    ) {
        // Runs before the show call so the id and scene are set before any callback reports with
        // them.
        startReport(adScenes)
        DiphthongHelper.CheckInterleaving(activity, adScenes, adTag, listener ?: defaultListener)
    }

    // request start
    fun startReport(adScenes: String) {
        this.uuid = DeleteHockey.generateId()
        this.adScenes = adScenes
        DeleteHockey.reportToShow("", adType, platform, adScenes, uuid)
    }

    // show success
    fun onAdShown(){
        DeleteHockey.reportShow("", adType, platform, adScenes, uuid)
    }

    // show failed
    fun onAdShowFailed(
        errorCode: Int,
        errorMsg: String,
    ){
        DeleteHockey.reportShowFailed("", adType, platform, adScenes, uuid,errorCode,errorMsg)
    }

    // click
    fun onAdClicked() {
        DeleteHockey.reportClick("", adType, platform, adScenes, uuid)
    }

    // close
    fun onAdDismissed() {
        DeleteHockey.reportClose("", adType, platform, adScenes, uuid)
    }

    /**
     * Relays each show callback to this object's report methods. Subclasses that override a
     * callback must call super, as the annotation marks, or that event goes unreported.
     */
    abstract class ReportListener : IAdShowListener() {
        @DirectionAzerbaijani
        override fun onShow(adScenes: String?, adTag: String?, adId: String?) {
            InterstitialReport.onAdShown()
        }

        @DirectionAzerbaijani
        override fun onShowFailed(
            adScenes: String?,
            adTag: String?,
            adId: String?,
            errorCode: Int,
            errorMsg: String?,
        ) {
            super.onShowFailed(adScenes, adTag, adId, errorCode, errorMsg)
            // A null message is reported as an empty string.
            InterstitialReport.onAdShowFailed(errorCode, errorMsg ?: "")
        }

        @DirectionAzerbaijani
        override fun onDismiss(adScenes: String?, adTag: String?, adId: String?) {
            InterstitialReport.onAdDismissed()
        }

        @DirectionAzerbaijani
        override fun onClick(adScenes: String?, adTag: String?, adId: String?) {
            InterstitialReport.onAdClicked()
        }

        /**
         * This overload counts as a click the same way, and the index is not reported.
         */
        @DirectionAzerbaijani
        override fun onClick(adScenes: String?, adTag: String?, adId: String?, index: Int) {
            InterstitialReport.onAdClicked()
        }
    }
}
