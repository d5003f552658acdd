/*
 * Both overloads hand the event to EventTracker; the map form first wraps the map in a new
 * JSONObject.
 */
package com.zalmevio.analytics

import org.json.JSONObject

/**
 * Tracking facade for the SDK's report helpers.
 */
object ZalmeVioAnalytics {
    fun track(eventName: String, properties: Map<String, Any?>) {
        EventTracker.trackEvent(eventName, JSONObject(properties))
    }

    fun track(eventName: String, properties: JSONObject) {
        EventTracker.trackEvent(eventName, properties)
    }
}
