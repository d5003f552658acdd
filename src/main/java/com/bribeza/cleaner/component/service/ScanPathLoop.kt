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
    /**
     * As a CoroutineScope extension, isActive reflects the calling scope, so cancelling that scope
     * ends the loop.
     */
    suspend fun CoroutineScope.scan() {
        while (fileScanner.isScanning() && isActive) {
            val next = fileScanner.getScanningFile()
            // scanPath is called only when the path differs from the last one, so a repeated path
            // is reported once.
            if (info.absolutePath != next) {
                info.absolutePath = next
                service.notifyPath(scanMode, info.absolutePath)
            }
            if (isActive) {
                delay(10)
            }
        }
    }
}
