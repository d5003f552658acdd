/*
 * Works like the kill-process collector: each true value from the white-list flow sends a
 * broadcast with start_action white_list_ok, and false values send nothing.
 */
package com.bribeza.cleaner.component.service

import android.content.Intent

import kotlinx.coroutines.flow.FlowCollector as FieldTennis

class WhiteListOkCollector(private val service: CpuUseService) :
    FieldTennis<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            service.sendBroadcast(
                Intent().apply {
                    action = "com.video.cleaner.android.intent.notify.main.process"
                    putExtra("start_action", "white_list_ok")
                }
            )
        }
    }
}
