/*
 * Feeds the view model's battery flow into a BatRankBatteryCollector for this activity.
 */
package com.bribeza.cleaner.ui.activity

internal suspend fun BatRankActivity.collectBatteryFlow() {
    viewModel.batteryFlow().collect(BatRankBatteryCollector(this))
}
