/*
 * Provides the do-nothing implementation that AnalyticsImpl.obtain returns when the SDK is not
 * enabled. Every tracking, timer, user and identity call discards its arguments. The only methods
 * that return a value report an empty id or false, so callers get a non-null answer without any
 * stored state.
 */
package com.zalmevio.analytics.impl

import org.json.JSONObject

internal class EmptyAnalytics : AnalyticsBase() {
    override fun pauseTimedEvent(eventName: String) {
    }

    override fun trackEventWithMap(eventName: String?, immediately: Boolean, properties: Map<String, Any>?) {
    }

    override fun resumeTimedEvent(eventName: String) {
    }

    override fun userSetOnce(properties: JSONObject?) {
    }

    override fun login(accountId: String?) {
    }

    override fun trackUser(eventName: String, properties: JSONObject?) {
    }

    override fun clearTimedEvent(eventName: String) {
    }

    override fun setTrackingEnabled(enable: Boolean?) {
    }

    override fun unsetUserProperties(vararg properties: String?) {
    }

    override fun identify(id: String?) {
    }

    override fun trackNormal(eventName: String?, immediately: Boolean, properties: JSONObject?) {
    }

    override fun userAdd(properties: JSONObject?) {
    }

    override fun getDistinctId(): String? {
        // Returns an empty string rather than null, and getAccountId does the same, so callers on
        // the disabled path need no null check.
        return ""
    }

    override fun getAccountId(): String? {
        return ""
    }

    override fun isTrackingEnabled(): Boolean? {
        // Reports tracking as disabled, since nothing is recorded.
        return false
    }

    override fun trackTimedEvent(eventName: String) {
    }

    override fun trackEventWithProperties(eventName: String, properties: JSONObject) {
    }

    override fun userSet(properties: JSONObject?) {
    }

    override fun userAppend(properties: JSONObject?) {
    }

    override fun setPushToken(token: String?) {
    }

    override fun userDelete() {
    }

    override fun setPushType(type: String?) {
    }

    override fun flush() {
    }

    override fun removeUserProperty(name: String?) {
    }
}
