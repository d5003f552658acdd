/*
 * Collects the kill-process flow, broadcasting through KillProcessOkCollector on true values.
 */
package com.bribeza.cleaner.component.service

suspend fun CpuUseService.collectKillProcessFlow() {
    CpuUseService.EntersPromise(this)
        .PureInvite()
        .collect(
            KillProcessOkCollector(this)
        )
}
