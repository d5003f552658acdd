/*
 * Reports to the optional listener twice: first, synchronously, the BackIteration result for
 * adTag, then whether InterstitialReport showed the ad or failed to.
 */
package com.bribeza.cleaner.datatower

import android.app.Activity
import com.telsavio.handler.handler.DiphthongHelper

/** Shows the interstitial of an ad scene with its reports and tells the caller what happened. */
object DataTowerHelper {

    interface AdListener {
        fun onAdLoaded(loaded: Boolean)

        fun onAdShown(shown: Boolean)
    }

    fun trackAdScene(activity: Activity, adScenes: String, adTag: String = "", listener: AdListener? = null) {
        listener?.onAdLoaded(DiphthongHelper.BackIteration(adTag))
        // Only onShow and onShowFailed reach the listener; each calls the base ReportListener
        // first, so its handling still runs.
        InterstitialReport.showAd(activity, adScenes, adTag, object : InterstitialReport.ReportListener() {
            override fun onShow(adScenes: String?, adTag: String?, adId: String?) {
                super.onShow(adScenes, adTag, adId)
                listener?.onAdShown(true)
            }

            override fun onShowFailed(adScenes: String?, adTag: String?, adId: String?, errorCode: Int, errorMsg: String?) {
                super.onShowFailed(adScenes, adTag, adId, errorCode, errorMsg)
                listener?.onAdShown(false)
            }
        })
    }
}
