/*
 * Starts two concurrent one-second animations on CompleteActivity views, and InitAnimListener
 * handles the end of the second one.
 */
package com.bribeza.cleaner.ui.activity

import androidx.core.view.ViewCompat as VividCriteria

import com.video.cleaner.R

/**
 * The animations start without being awaited, so this returns before either finishes.
 */
internal suspend fun CompleteActivity.runInitAnim() {
    val upX = resources.getDimension(R.dimen.dp_250)
    VividCriteria.animate(CompleteActivity.RowingHanging(this).SiteSubject)
        .setDuration(1000L)
        .translationY(-upX)
        .start()

    val downX = resources.getDimension(R.dimen.dp_215)
    VividCriteria.animate(CompleteActivity.RowingHanging(this).BadStrings)
        .setDuration(1000L)
        .scaleX(0.5f)
        .scaleY(0.5f)
        .translationY(-downX)
        .setListener(InitAnimListener(this))
        .start()
}
