/*
 * Polls the scanner's total size every two seconds while the service lifecycle is at least
 * CREATED, and pushes changes to the service through updateScanInfo. info.size holds the last
 * reported size, so an unchanged size sends no update.
 */
package com.bribeza.cleaner.component.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bribeza.cleaner.util.scanner.FileScanner
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ScanMonitor(
    private val service: CpuUseService,
    private val fileScanner: FileScanner,
    private val info: CpuUseService.FileScannerInfo
) {
    suspend fun monitor() {
        with(service) {
            // The block is cancelled when the lifecycle is destroyed and restarted if it reaches
            // CREATED again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // poll the scanned size every two seconds while scanning
                while (fileScanner.hasNext() && isActive) {
                    val size = fileScanner.totalSize()
                    if (info.size != size) {
                        info.size = size
                        updateScanInfo(fileScanner)
                    }
                    // Once cancelled, the loop skips the wait and exits.
                    if (isActive) {
                        delay(2000)
                    }
                }
            }
        }
    }
}
