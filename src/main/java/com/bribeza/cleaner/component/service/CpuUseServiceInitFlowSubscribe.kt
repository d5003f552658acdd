/*
 * Feeds the clean repository's item flow into CpuUseServiceInitFlowCollector and suspends while
 * collecting.
 */
package com.bribeza.cleaner.component.service

internal suspend fun CpuUseService.initFlowSubscribe() {
    getCleanRepository(this).cleanItems().collect(CpuUseServiceInitFlowCollector)
}
