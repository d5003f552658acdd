/*
 * Names are checked and the timestamp is read on the caller's thread, then an EventTask with the
 * event is queued on one worker thread. insertEvent is the static route into the private insert.
 * That method copies the properties, adds a finished timer's duration, saves the row through
 * ConfigStore, and asks for an upload only when saving returned 0.
 */
package com.zalmevio.analytics.core

import android.os.SystemClock
import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.helper.EventNameValidator
import com.zalmevio.analytics.helper.IdGenerator
import com.zalmevio.analytics.settings.ConfigOptions
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * The SDK's event queue: one thread that turns each tracked event into a stored row and then asks
 * for an upload. Rows are `{"time_calibrated": false, "body": {...}}`; the body's #event_time is
 * the elapsed realtime, which EventProcessor turns into server time at upload.
 */
class EventStore private constructor() {

    /**
     * A single thread runs tasks one at a time in submission order, so a block given to post runs
     * after every event queued before it.
     */
    private val queue = Executors.newSingleThreadExecutor { r -> Thread(r, "DataTowerEvents") }

    fun post(block: () -> Unit) {
        queue.execute(block)
    }

    fun trackEvent(eventName: String?, properties: JSONObject?) {
        track(eventName, properties, realTime = false)
    }

    fun trackImmediately(eventName: String?, properties: JSONObject?) {
        track(eventName, properties, realTime = true)
    }

    fun trackUser(eventName: String, properties: JSONObject?) {
        enqueue(eventName, TYPE_USER, false, properties, null)
    }

    fun trackUserEvent(eventName: String, properties: JSONObject?) = trackUser(eventName, properties)

    fun track(
        eventName: String?,
        properties: JSONObject?,
        callback: ((Int, String?) -> Unit)? = null,
        realTime: Boolean = false
    ) {
        // A rejected name is reported as -5 at once on the caller's thread and never reaches the
        // queue.
        if (eventName == null || !EventNameValidator.isValid(eventName)) {
            callback?.invoke(-5, "invalid event name: $eventName")
            return
        }
        enqueue(eventName, TYPE_TRACK, realTime, properties, callback)
    }

    private fun enqueue(
        eventName: String, category: String, realTime: Boolean, properties: JSONObject?,
        callback: ((Int, String?) -> Unit)?
    ) {
        // The time is read here, before queueing, so waiting for the worker does not move it; this
        // path always passes sync false.
        queue.execute(
            EventTask(
                this, eventName, SystemClock.elapsedRealtime(), category, realTime, false,
                properties ?: JSONObject(), callback
            )
        )
    }

    private fun insert(
        eventName: String, timestamp: Long, category: String, realTime: Boolean, sync: Boolean,
        properties: JSONObject, callback: ((Int, String?) -> Unit)?
    ) {
        // The copy goes through the object's text, so the #duration added below never lands in the
        // caller's object.
        val props = JSONObject(properties.toString())
        if (category == TYPE_TRACK) {
            // A timed event of this name ends here and carries its duration in milliseconds.
            EventTimerManager.instance.takeTimer(eventName)?.let { props.put("#duration", it.elapsed()) }
        }
        // The same syn goes into the body and to addJson; the uploader later cleans up rows by
        // this #event_syn.
        val syn = IdGenerator.generate()
        val body = JSONObject()
            .put("#event_name", eventName)
            .put("#event_type", category)
            .put("#event_time", timestamp)
            .put("#event_syn", syn)
            .put("#app_id", ConfigOptions.getInstance().appId)
            .put("properties", props)
        val row = JSONObject().put("time_calibrated", false).put("body", body)
        // runBlocking holds this thread until the suspend store returns, and a missing ConfigStore
        // gives -4. Example: code 0 calls back (0, null) and asks for an upload, while -4 calls
        // back (-4, "event not stored: -4") and stops.
        val code = ConfigStore.getInstance()?.let { runBlocking { it.addJson(row, syn) } } ?: -4
        callback?.invoke(code, if (code == 0) null else "event not stored: $code")
        if (code != 0) return
        // Sync inserts upload on this thread at once; the rest leave timing to FlushScheduler,
        // which uploads immediately for real-time events.
        if (sync) {
            EventUploader.getInstance()?.flush()
        } else {
            FlushScheduler.instance?.schedule(realTime)
        }
    }

    companion object {
        const val TYPE_TRACK = "track"
        const val TYPE_USER = "user"

        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventStore() }

        fun getInstance(): EventStore = holder.value

        @JvmStatic
        fun insertEvent(
            store: EventStore, eventName: String, timestamp: Long, category: String, realTime: Boolean,
            sync: Boolean, properties: JSONObject, callback: Function2<Int, String?, Unit>?
        ) {
            store.insert(eventName, timestamp, category, realTime, sync, properties, callback)
        }
    }
}
