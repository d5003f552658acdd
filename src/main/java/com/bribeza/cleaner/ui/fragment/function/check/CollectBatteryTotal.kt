package com.bribeza.cleaner.ui.fragment.function.check

/**
 * Suspends while feeding totalMahFlow into BatteryTotalCollector until the flow ends or is
 * cancelled.
 */
internal suspend fun BatterySaverFragment.collectBatteryTotal() {
    batteryViewModel.totalMahFlow().collect(BatteryTotalCollector<Int>(this))
}
