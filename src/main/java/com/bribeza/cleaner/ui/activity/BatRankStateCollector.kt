/*
 * On each state emission, switches to the main dispatcher to tell updateSelection whether the view
 * model's item count equals the adapter's rows minus headers, then refreshes the title.
 */
package com.bribeza.cleaner.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class BatRankStateCollector(
    private val activity: BatRankActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        withContext(Dispatchers.Main) {
            activity.updateSelection(
                activity.viewModel.items.size == activity.adapter.data.size - activity.headerCount
            )
            activity.refreshTitle()
        }
    }
}
