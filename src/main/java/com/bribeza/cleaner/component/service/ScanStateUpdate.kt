/*
 * Runs one scan pass for the service. It either loads files, or cancels the previous scan and
 * clean jobs and rescans on the IO dispatcher, then calls finishScan in both cases.
 */
package com.bribeza.cleaner.component.service

import com.bribeza.cleaner.util.scanner.FileScanner
import com.bribeza.cleaner.util.scanner.ScanMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.updateScanState(
    service: CpuUseService,
    fileScanner: FileScanner,
    loading: Boolean,
    info: CpuUseService.FileScannerInfo,
    scanMode: ScanMode
) {

    if (loading) {
        service.loadFiles(fileScanner)
    } else {
        info.scanJob?.cancel()
        info.cleanJob?.cancel()
        val scanJob = async { withContext(Dispatchers.IO) { service.scanFiles(fileScanner) } }
        // Awaiting here keeps finishScan from running before scanFiles returns.
        scanJob.await()
    }
    service.finishScan(scanMode, loading)
}
