/*
 * Cleans a JSON array of queued events: each event gets its missing ids filled in and its
 * #event_time set, and any event that cannot get both is dropped. correctEvents drives the path,
 * calling fillDefaults first and then applyEventTime on each event. An event stored as a wrapper
 * with "time_calibrated" and "body" keys is unwrapped, and its time is converted through
 * ServerClock unless it is already calibrated. Unwrapped events pass the time step unchanged.
 * Objects are edited in place, and one shared instance is created lazily.
 */
package com.zalmevio.analytics.core

import android.os.SystemClock
import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.j.ServerClock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EventProcessor private constructor() {
    /**
     * Returns the inner "body" object, not the wrapper, or null when there is no body.
     */
    private fun bodyWithTime(body: JSONObject): JSONObject? {
        val eventBody = body.optJSONObject("body")
        return eventBody?.let {
            // A missing #event_time falls back to elapsedRealtime, which counts milliseconds since
            // boot rather than wall-clock time.
            val eventTime = eventBody.optLong("#event_time", SystemClock.elapsedRealtime())
            // Install events follow ConfigStore's install calibration flag instead of the
            // wrapper's "time_calibrated" flag.
            if ("#app_install" == eventBody.optString("#event_name")) {
                withEventTime(eventBody, eventTime)
            } else if (body.optBoolean("time_calibrated")) {
                eventBody.also { it.put("#event_time", eventTime) }
            } else {
                // While serverTime() reports 0 an uncalibrated event cannot be converted, so it is
                // dropped.
                if (ServerClock.instance.serverTime() != 0L) {
                    val time = ServerClock.instance.toServerTime(eventTime)
                    eventBody.also { it.put("#event_time", time) }
                } else {
                    null
                }
            }
        }
    }

    fun applyEventTime(eventInfo: JSONObject): JSONObject? {
        return try {
            // Any JSONException turns the event into null, and the event is then dropped.
            if (isBodyWrapped(eventInfo)) {
                bodyWithTime(eventInfo)
            } else {
                eventInfo
            }
        } catch (ignore: JSONException) {
            null
        }
    }

    // Fills missing ids; keeps the event only if it has a dt id and an android id or a gaid.
    private fun fillDefaults(eventInfo: JSONObject): JSONObject? {
        try {
            val anyId = AnalyticsManager.getInstance().androidId()
            val uuid = AnalyticsManager.getInstance().dtId()
            val gaId = AnalyticsManager.getInstance().gaid()
            if (anyId.isEmpty() && gaId.isEmpty()) {
                return null
            }

            if (uuid.isEmpty()) {
                return null
            }

            // Ids go into the inner body for wrapped events, but the whole wrapper is returned.
            val body = if (isBodyWrapped(eventInfo)) eventInfo.optJSONObject("body") else eventInfo
            body?.apply {
                if (optString("#dt_id").isEmpty()) {
                    put("#dt_id", uuid)
                }
                if (optString("#gaid").isEmpty() && gaId.isNotEmpty()) {
                    put("#gaid", gaId)
                }
                // The android id is added only when there is still no gaid. For example, with gaid
                // "g1" and android id "a1", an empty body ends up with #gaid "g1" and no
                // #android_id.
                if (optString("#android_id").isEmpty() && optString(
                        "#gaid"
                    ).isEmpty()
                ) {
                    put("#android_id", anyId)
                }

                if (optString("#dt_id").isNotEmpty() && (optString("#android_id").isNotEmpty() || optString(
                        "#gaid"
                    ).isNotEmpty())
                ) return eventInfo
            }
        } catch (ignore: JSONException) {
        }
        return null
    }

    /**
     * Both keys are required, so an event with only "body" is treated as unwrapped.
     */
    private fun isBodyWrapped(eventInfo: JSONObject): Boolean {
        return eventInfo.has("time_calibrated") && eventInfo.has("body")
    }

    fun eventName(eventInfo: JSONObject): String {
        // "event_name" wins over "#event_name". If neither key is present, getString throws
        // JSONException.
        return if (eventInfo.optString("event_name").isNotEmpty()) {
            eventInfo.optString("event_name")
        } else {
            eventInfo.getString("#event_name")
        }
    }

    private fun withEventTime(eventInfo: JSONObject, eventTime: Long): JSONObject? {
        val config = ConfigStore.getInstance()
        if (config != null && config.isInstallTimeCalibrated()) {
            eventInfo.put("#event_time", eventTime)
            return eventInfo
        }
        if (ServerClock.instance.serverTime() == 0L) return null
        val timeStamp = ServerClock.instance.toServerTime(eventTime)
        eventInfo.put("#event_time", timeStamp)
        return eventInfo
    }

    /**
     * The callback runs once whether the batch ends normally or with a JSONException. It receives
     * "" for an empty or unparsable array, and also when any entry is not an object, because the
     * whole batch is then discarded.
     */
    fun correctEvents(data: String, correctFinish: (corrected: String) -> Unit) {
        try {
            val events = JSONArray(data)
            val eventCount = events.length()
            if (eventCount == 0) {
                correctFinish("")
                return
            }
            val eventsToKeep = JSONArray()
            for (i in 0 until eventCount) {
                val eventInfo = events.getJSONObject(i)
                eventInfo?.optJSONObject("body")
            }

            for (i in 0 until eventCount) {
                val eventInfo = events.getJSONObject(i)
                eventInfo?.apply {
                    //event  id
                    val defaultFilled = fillDefaults(this)
                    defaultFilled?.let {
                        //event time
                        val timeApplied = applyEventTime(defaultFilled)
                        // The kept value is what applyEventTime returned, so wrapped events appear
                        // in the output as their inner body only.
                        timeApplied?.apply { eventsToKeep.put(timeApplied) }
                    }
                }
            }
            val result = eventsToKeep.toString()
            correctFinish(result)
        } catch (ignore: JSONException) {
            correctFinish("")
        }
    }

    companion object {
        val instance: EventProcessor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventProcessor() }
    }
}
