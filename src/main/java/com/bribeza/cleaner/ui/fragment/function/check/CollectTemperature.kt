package com.bribeza.cleaner.ui.fragment.function.check

/**
 * Suspends while feeding temperatureFlow into TemperatureCollector until the flow ends or is
 * cancelled.
 */
internal suspend fun BatterySaverFragment.collectTemperature() {
    temperatureViewModel.temperatureFlow().collect(TemperatureCollector<Int>(this))
}
