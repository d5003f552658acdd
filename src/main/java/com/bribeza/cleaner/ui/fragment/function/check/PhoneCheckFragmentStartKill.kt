/*
 * Holds the scan screen for at least 4 seconds after lastKillTime before handing off to process
 * killing. It reports the elapsed scan time and waits out any remainder. It then posts an event
 * with param_hide_check_back set, marks the back button visible and scanning finished, broadcasts
 * a start_kill_process request and records killTime.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Intent
import com.bribeza.cleaner.repository.util.report.TimeReporter
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.delay

/**
 * 后台正在扫描，设置了最低的阈值
 */
suspend fun PhoneCheckFragment.requestKillProcess() {
    // Zero means no start time was recorded, so nothing is reported, posted or changed.
    if (lastKillTime == 0L) return
    val duration = System.currentTimeMillis() - lastKillTime
    TimeReporter.report("scan", duration)
    val minScanDuration = 4000L
    // For example, 1,500 ms elapsed gives a 2,500 ms delay, while 5,000 ms elapsed continues at
    // once.
    if (duration < minScanDuration) {
        delay(minScanDuration - duration)
    }
    EventIntentLiveData.postEvent(EventWrapper("event_hide_check_back", Intent().apply {
        putExtra("param_hide_check_back", true)
    }))
    isBackVisible = true
    isScanning = false

    // Without an attached activity the flags above are still set, but no broadcast is sent and
    // killTime keeps its old value.
    activity?.let { activity ->
        val intent = Intent().apply {
            action = "com.video.cleanerandroid.intent.notify.sub.process"
        }
        intent.putExtra("start_action", "start_kill_process")
        intent.putExtra("start_fun_name", "start_phone_boost")
        activity.sendBroadcast(intent)
        killTime = System.currentTimeMillis()
    }
}
