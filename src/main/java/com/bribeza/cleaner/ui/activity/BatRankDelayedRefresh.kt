package com.bribeza.cleaner.ui.activity

import com.bribeza.cleaner.repository.data.cache.SonSubgroups

/**
 * Waits briefly, records the refresh time and asks the view model to load the list.
 */

internal suspend fun BatRankActivity.delayedRefresh() {
    kotlinx.coroutines.delay(50)
    // Set before the load calls, so it records when loading began rather than when it ended.
    lastRefreshTime = System.currentTimeMillis()
    if (SonSubgroups.DeleteHockey.SetsSubtracting()) {
        mViewModel.ElementCalorie()
        mViewModel.ElevatedResolving()
    } else {
        mViewModel.DemoHybrid()
    }
}
