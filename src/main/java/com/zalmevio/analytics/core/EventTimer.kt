package com.zalmevio.analytics.core

import android.os.SystemClock

class EventTimer(time: Long) {
    var accumulated = 0L
    var startTime = 0L
    var lastTimestamp = -1L
    var paused = false

    init {
        startTime = time
    }


    /**
     * The first call while running fixes the end time, and later calls reuse it. While paused, the result is
     * just accumulated.
     */
    fun elapsed(): Long {
        val now = if (paused) startTime else (if (lastTimestamp >= 0) lastTimestamp else SystemClock.elapsedRealtime())
        if (!paused) lastTimestamp = now
        return accumulated + now - startTime
    }

    /**
     * Pausing adds the running span since startTime. Resuming only moves startTime, so the paused
     * gap is not counted.
     */
    fun updatePause(pause: Boolean, timestamp: Long) {
        paused = pause
        if (paused) {
            accumulated += timestamp - startTime
        }
        startTime = timestamp
    }
}
