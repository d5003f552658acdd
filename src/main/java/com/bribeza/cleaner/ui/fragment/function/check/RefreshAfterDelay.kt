package com.bribeza.cleaner.ui.fragment.function.check

import kotlinx.coroutines.delay

/**
 * Waits 50 milliseconds, then asks temperatureViewModel to refresh its reading.
 */
internal suspend fun BatterySaverFragment.refreshAfterDelay() {
    delay(50)
    temperatureViewModel.refresh()
}
