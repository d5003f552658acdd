/*
 * Runs the service's collectScanner for this scanner while the service lifecycle is at least
 * CREATED, and cancels it when the lifecycle is destroyed.
 */
package com.bribeza.cleaner.component.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bribeza.cleaner.util.scanner.FileScanner

class ScannerCollector(
    private val service: CpuUseService,
    private val fileScanner: FileScanner
) {
    suspend fun collect() {
        with(service) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectScanner(fileScanner)
            }
        }
    }
}
