/*
 * Feeds the view model's state flow into a BatRankStateCollector for this activity.
 */
package com.bribeza.cleaner.ui.activity

internal suspend fun BatRankActivity.collectStateFlow() {
    viewModel.stateFlow().collect(BatRankStateCollector(this))
}
