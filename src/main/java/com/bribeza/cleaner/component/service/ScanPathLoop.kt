/*
 * Walks the scanner's paths until none remain or the scope is cancelled, passing each new path to
 * service.scanPath with the fixed scan mode. scan extends CoroutineScope so that isActive reads
 * that scope's cancellation.
 */
package com.bribeza.cleaner.component.service

import com.bribeza.cleaner.util.scanner.FileScanner
import com.bribeza.cleaner.util.scanner.ScanMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ScanPathLoop(
    private val fileScanner: FileScanner,
    private val info: CpuUseService.FileScannerInfo,
    private val service: CpuUseService,
    private val scanMode: ScanMode
) {
    suspend fun CoroutineScope.scan() {
        while (fileScanner.hasNext() && isActive) {
            val next = fileScanner.nextPath()
            // A path equal to the last forwarded one, kept in info.currentPath, is not scanned
            // again.
            if (info.currentPath != next) {
                info.currentPath = next
                service.scanPath(scanMode, info.currentPath)
            }
            if (isActive) {
                delay(10)
            }
        }
    }
}
