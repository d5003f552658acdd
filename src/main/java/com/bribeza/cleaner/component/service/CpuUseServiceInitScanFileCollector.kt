/*
 * Acts on a scanner result flag only when it differs from the key held in info. A change to false
 * clears the text first, then the new key is stored and a rescan starts.
 */
package com.bribeza.cleaner.component.service

import com.bribeza.cleaner.util.scanner.FileScanner
import kotlinx.coroutines.flow.FlowCollector

internal class CpuUseServiceInitScanFileCollector(
    private val info: CpuUseService.FileScannerInfo,
    private val service: CpuUseService,
    private val scanner: FileScanner
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (info.getCurrentKey() != value) {
            if (!value) {
                info.setText("")
            }
            info.setKey(value)
            CpuUseService.scanFiles(service, scanner)
        }
    }
}
