/*
 * Turns each true value from the kill-process flow into a broadcast whose start_action extra is
 * kill_process_ok. False values send nothing.
 */
package com.bribeza.cleaner.component.service

import android.content.Intent

import kotlinx.coroutines.flow.FlowCollector as FieldTennis

class KillProcessOkCollector(private val service: CpuUseService) :
    FieldTennis<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            service.sendBroadcast(
                Intent().apply {
                    action = "com.video.cleaner.android.intent.notify.main.process"
                    putExtra("start_action", "kill_process_ok")
                }
            )
        }
    }
}
