/*
 * Collects the scanner's results through a collector bound to this service and info, and suspends
 * meanwhile.
 */
package com.bribeza.cleaner.component.service

import com.bribeza.cleaner.util.scanner.FileScanner

internal suspend fun CpuUseService.initScanFileFlow(fileScanner: FileScanner, info: CpuUseService.FileScannerInfo) {
    fileScanner.results().collect(CpuUseServiceInitScanFileCollector(info, this, fileScanner))
}
