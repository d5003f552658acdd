/*
 * Waits the given number of milliseconds without blocking, then calls updatePercent on the
 * fragment.
 */
package com.bribeza.cleaner.ui.fragment.function

import kotlinx.coroutines.delay

internal suspend fun JunkCleanFragment.updatePercentAfterDelay(delayTime: Long) {
    delay(delayTime)
    updatePercent()
}
