/*
 * Collects boolean events and, for each one, runs the cache-clean update on the main dispatcher,
 * ignoring the emitted value.
 */
package com.bribeza.cleaner.ui.fragment.function

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class CleanCacheEmitter(
    private val fragment: JunkCleanFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            CleanCacheUpdater(fragment).run()
        }
    }
}
