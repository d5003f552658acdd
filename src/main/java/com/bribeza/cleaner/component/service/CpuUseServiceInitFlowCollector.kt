package com.bribeza.cleaner.component.service

import com.bribeza.cleaner.model.AppManBean as CleanItem
import com.bribeza.cleaner.repository.data.cache.NotifyCache
import kotlinx.coroutines.flow.FlowCollector

internal object CpuUseServiceInitFlowCollector : FlowCollector<List<CleanItem>> {
    override suspend fun emit(value: List<CleanItem>) {
        // Empty lists are ignored, so the stored count keeps the last non-empty size.
        if (value.isNotEmpty()) {
            NotifyCache.setAppNum(value.size)
        }
    }
}
