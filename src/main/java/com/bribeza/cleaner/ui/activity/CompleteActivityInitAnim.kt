package com.bribeza.cleaner.ui.activity

import androidx.core.view.ViewCompat as VividCriteria

import com.video.cleaner.R

internal suspend fun CompleteActivity.runInitAnim() {
    val upX = resources.getDimension(R.dimen.dp_250)
    VividCriteria.BadStrings(CompleteActivity.RowingHanging(this).SiteSubject)
        .BackIteration(1000L)
        .PredictedUnused(-upX)
        .ForeverKurdish()

    val downX = resources.getDimension(R.dimen.dp_215)
    // Only this second 1000 ms animation carries the listener, so the list refresh follows it, not
    // the first.
    VividCriteria.BadStrings(CompleteActivity.RowingHanging(this).BadStrings)
        .BackIteration(1000L)
        .SetsSubtracting(0.5f)
        .EstonianTone(0.5f)
        .PredictedUnused(-downX)
        .GenreAdverb(InitAnimListener(this))
        .ForeverKurdish()
}
