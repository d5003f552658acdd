/*
 * A stateless static facade that forwards each event call to AnalyticsManager.analytics, turning
 * map properties into a JSONObject first.
 */
package com.zalmevio.analytics

import com.zalmevio.analytics.core.AnalyticsManager
import kotlin.collections.toMutableMap
import java.util.LinkedHashMap
import org.json.JSONObject

open class EventTracker {

    companion object {
        @JvmStatic
        fun trackTimedEvent(eventName: String) {
            AnalyticsManager.analytics.trackTimedEvent(eventName)
        }

        /**
         * Because of JvmOverloads, Java callers also get trackEvent(name), which sends an empty
         * JSONObject.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(eventName: String, properties: JSONObject = JSONObject()) {
            AnalyticsManager.analytics.trackEvent(eventName, properties)
        }

        @JvmStatic
        fun trackEventOnly(eventName: String) {
            AnalyticsManager.analytics.trackEventOnly(eventName)
        }

        @JvmStatic
        fun trackEventSimple(eventName: String) {
            AnalyticsManager.analytics.trackEventSimple(eventName)
        }

        @JvmStatic
        fun trackEvent(eventName: String, properties: Map<String, Any>) {
            // The map is copied and wrapped as a JSONObject, so mapOf("level" to 3) is sent as
            // {"level":3} through the same call as the JSONObject overload.
            AnalyticsManager.analytics.trackEvent(
                eventName,
                JSONObject(properties.toMutableMap() ?: LinkedHashMap<String, Any?>())
            )
        }
    }
}
