/*
 * Keeps a registry of EventTimer objects keyed by event name, with every map access done under the
 * map's own lock. startTimer registers a timer and replaces any existing timer of the same name.
 * endTimer records the end time so that EventTimer.elapsed stops advancing, and updatePause
 * forwards pause changes. takeTimer hands the timer over and removes it.
 */
package com.zalmevio.analytics.core

import com.zalmevio.analytics.utils.LogUtils

class EventTimerManager {
    private val timers: MutableMap<String, EventTimer?> = HashMap()

    companion object {
        const val TAG = "DataTower"

        val instance: EventTimerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventTimerManager() }
    }

    /**
     * Gets and removes the timer in one locked step, so a second call for the same name returns
     * null.
     */
    fun takeTimer(eventName: String): EventTimer? {
        synchronized(timers) {
            val timer = timers[eventName]
            timers.remove(eventName)
            return timer
        }
    }

    fun endTimer(eventName: String, endTime: Long) {
        synchronized(timers) {
            // With no timer registered nothing is changed, but the end message is still logged.
            val timer = timers[eventName]
            if (timer != null) {
                timer.lastTimestamp = endTime
            }
            LogUtils.d(TAG, "$eventName end timer")
        }
    }

    fun startTimer(eventName: String, eventTimer: EventTimer) {
        synchronized(timers) {
            timers[eventName] = eventTimer
            LogUtils.d(TAG, "$eventName start timer")
        }
    }

    fun updatePause(eventName: String, timestamp: Long, pause: Boolean) {
        try {
            synchronized(timers) {
                val timer = timers[eventName]
                // Only real state changes are forwarded. A second pause at 150 after a pause at
                // 100 is ignored, so the paused span is not added to accumulated twice.
                if ((timer != null) && (timer.paused != pause)) {
                    timer.updatePause(pause, timestamp)
                    LogUtils.d(
                            TAG,
                            "$eventName update Timer State, isPause :$pause"
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    fun removeTimer(eventName: String) {
        synchronized(timers) { timers.remove(eventName) }
    }

    fun clearTimers() {
        try {
            synchronized(timers) { timers.clear() }
        } catch (e: Exception) {
        }

    }
}
