/*
 * Suspends collecting cleanEvents, passing each event to a CleanCacheEmitter for the same
 * fragment.
 */
package com.bribeza.cleaner.ui.fragment.function

internal class InitFlowThirdCollector(
    private val fragment: JunkCleanFragment
) {
    suspend fun run() {
        fragment.viewModel.cleanEvents()
            .collect(CleanCacheEmitter(fragment))
    }
}
