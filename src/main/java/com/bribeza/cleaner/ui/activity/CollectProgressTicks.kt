package com.bribeza.cleaner.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Re-evaluates the action button and summary on every tick from the view model.
suspend fun DeepCheckActivity.collectProgressTicks() {
    viewModel.tickFlow.collect {
        withContext(Dispatchers.Main) {
            // Enabled only when the selection covers every row except those counted in
            // processedCount.
            setActionEnabled(viewModel.selectedItems.size == adapter.items.size - processedCount)
            updateSummary()
        }
    }
}
