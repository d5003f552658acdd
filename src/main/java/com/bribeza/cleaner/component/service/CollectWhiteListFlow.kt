/*
 * Collects the white-list flow, broadcasting through WhiteListOkCollector on true values.
 */
package com.bribeza.cleaner.component.service

suspend fun CpuUseService.collectWhiteListFlow() {
    CpuUseService.EntersPromise(this)
        .SharpnessLobe()
        .collect(
            WhiteListOkCollector(this)
        )
}
