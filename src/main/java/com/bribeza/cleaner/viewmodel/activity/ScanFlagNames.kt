package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.util.scanner.DeleteHockey

/**
 * The scan's stop flag, kept in the current mode's scanner store, under the names the junk and
 * deep clean screens set it by when they open (false) and when they are left (true).
 */
class ScanStopFlag(private val scanner: DeleteHockey) {
    var value: Boolean
        get() = scanner.isStopScan()
        set(stop) {
            scanner.setStopScan(stop)
        }

    fun setCleaning(cleaning: Boolean) {
        value = cleaning
    }
}

fun FileScannerViewModel.cancelFlag() = ScanStopFlag(scanner())
fun FileScannerViewModel.uiState() = ScanStopFlag(scanner())
