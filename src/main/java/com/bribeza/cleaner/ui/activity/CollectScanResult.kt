/*
 * Sends each Boolean from the DegreesSmaller flow to a ScanResultCollector for this activity,
 * suspending while collecting.
 */
package com.bribeza.cleaner.ui.activity

internal suspend fun DeepCheckActivity.collectScanResult() {
    this.ProviderChecker().DegreesSmaller()
        .collect(
            ScanResultCollector(
                activity = this
            )
        )
}
