package com.zalmevio.analytics.core

import com.zalmevio.analytics.settings.ConfigOptions
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs uploads on their own thread: at once when asked to flush or for a real-time event, else
 * once the flush interval (ms) after the first event waiting.
 */
class FlushScheduler private constructor() {

    private val executor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "DataTowerFlush") }
    private var pending: ScheduledFuture<*>? = null

    fun flush() {
        executor.execute { EventUploader.getInstance()?.flush() }
    }

    @Synchronized
    fun schedule(realTime: Boolean) {
        val interval = ConfigOptions.getInstance().flushInterval.toLong()
        if (realTime || interval <= 0) {
            flush()
            return
        }
        if (pending?.isDone == false) return
        pending = executor.schedule({ EventUploader.getInstance()?.flush() }, interval, TimeUnit.MILLISECONDS)
    }

    companion object {
        val instance: FlushScheduler? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FlushScheduler() }
    }
}
