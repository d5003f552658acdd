/*
 * Relays interstitial ad callbacks to the owning CompleteActivity, always calling the superclass
 * handler first and then CompleteActivity's CircleGender or DarkenDecide helpers.
 */
package com.bribeza.cleaner.ui.activity

import com.bribeza.cleaner.datatower.InterstitialReport as DeleteHockey

internal class AdListener(private val activity: CompleteActivity) : DeleteHockey.ReportListener() {

    override fun onShow(source: String?, scene: String?, adId: String?) {
        super.onShow(source, scene, adId)

        CompleteActivity.CircleGender(activity, true)
    }

    override fun onShowFailed(source: String?, scene: String?, adId: String?, errorCode: Int, msg: String?) {
        super.onShowFailed(source, scene, adId, errorCode, msg)

        // A failed show passes false to both helpers, while a successful show and a later dismiss
        // each pass true to one of them.
        CompleteActivity.DarkenDecide(activity, false)
        CompleteActivity.CircleGender(activity, false)
    }

    override fun onDismiss(source: String?, scene: String?, adId: String?) {
        super.onDismiss(source, scene, adId)

        CompleteActivity.DarkenDecide(activity, true)
    }
}
