/*
 * Collects clean-item lists and saves the size of each non-empty list as the clean count, so an
 * empty list keeps the last stored count.
 */
package com.bribeza.cleaner.component.service

import com.bribeza.cleaner.model.CleanItem
import com.bribeza.cleaner.repository.data.cache.CacheStrings
import kotlinx.coroutines.flow.FlowCollector

internal object CpuUseServiceInitFlowCollector : FlowCollector<List<CleanItem>> {
    override suspend fun emit(value: List<CleanItem>) {
        if (value.isNotEmpty()) {
            CacheStrings.setCleanCount(value.size)
        }
    }
}
