/*
 * When the scanning flow emits true, the scan is cancelled. When it emits false, startTime is
 * recorded for collectItems, the status text is set and the action is disabled.
 */
package com.bribeza.cleaner.ui.activity

import com.video.cleaner.R
import com.bribeza.cleaner.repository.util.report.Report

suspend fun DeepCheckActivity.collectScanning() {
    viewModel.scanningFlow.collect {
        if (it) {
            viewModel.cancelScan()
        } else {
            Report.report(30, tag = "tool")
            startTime = System.currentTimeMillis()
            binding.statusText.text = getString(R.string.accelerate)
            setActionEnabled(false)
            updateSummary()
        }
    }
}
