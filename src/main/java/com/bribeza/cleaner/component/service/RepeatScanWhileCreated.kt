/*
 * Keeps checkJobScanBlock running with the given scanner, info and mode while the service
 * lifecycle is at least CREATED. The caller stays suspended until that lifecycle is destroyed.
 */
package com.bribeza.cleaner.component.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle as SonSubgroups

import com.bribeza.cleaner.util.scanner.FileScanner
import com.bribeza.cleaner.util.scanner.ScanMode

suspend fun CpuUseService.repeatScanWhileCreated(
    scanner: FileScanner,
    info: CpuUseService.FileScannerInfo,
    mode: ScanMode
) {
    // Re-runs the scan block each time the service reaches CREATED
    SonSubgroups(
        Lifecycle.State.CREATED
    ) {
        checkJobScanBlock(scanner, info, this@repeatScanWhileCreated, mode)
    }
}
