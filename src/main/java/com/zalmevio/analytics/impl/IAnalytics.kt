/*
 * Declares the operations for event tracking, event timing, user properties, identity and push
 * settings; AnalyticsImpl and EmptyAnalytics override these same signatures.
 */
package com.zalmevio.analytics.impl

import org.json.JSONException
import org.json.JSONObject

interface IAnalytics {

    fun pauseTimedEvent(eventName: String)

    fun trackEventWithMap(eventName: String?, immediately: Boolean, properties: Map<String, Any>?)

    fun resumeTimedEvent(eventName: String)

    fun userSetOnce(properties: JSONObject?)

    fun login(accountId: String?)

    /**
     * The JSONObject default applies only to calls made through this interface type, because
     * overrides cannot declare their own defaults.
     */
    fun trackUser(eventName: String, properties: JSONObject? = JSONObject())

    fun clearTimedEvent(eventName: String)

    fun setTrackingEnabled(enable: Boolean?)

    fun unsetUserProperties(vararg properties: String?)

    fun identify(id: String?)

    /**
     * Same default-argument rule as trackUser; AnalyticsImpl chooses immediate or queued tracking
     * by immediately.
     */
    fun trackNormal(eventName: String?, immediately: Boolean, properties: JSONObject? = JSONObject())

    fun userAdd(properties: JSONObject?)

    @Throws(InterruptedException::class)
    fun getDistinctId(): String?

    @Throws(InterruptedException::class)
    fun getAccountId(): String?

    @Throws(InterruptedException::class)
    fun isTrackingEnabled(): Boolean?

    fun trackTimedEvent(eventName: String)

    /**
     * Unlike trackNormal, both name and properties are non-null here.
     */
    fun trackEventWithProperties(eventName: String, properties: JSONObject)

    fun userSet(properties: JSONObject?)

    fun userAppend(properties: JSONObject?)

    @Throws(JSONException::class)
    fun setPushToken(token: String?)

    fun userDelete()

    @Throws(JSONException::class)
    fun setPushType(type: String?)

    fun flush()

    @Throws(JSONException::class)
    fun removeUserProperty(name: String?)

}
