/*
 * Implements the analytics API by forwarding each call to shared core objects: EventStore for
 * events, EventTimerManager for durations, AnalyticsManager and ConfigStore for identity and
 * settings. The companion keeps one lazily created instance, but obtain hands it out only when
 * AnalyticsBase.isSdkEnabled() is true and otherwise returns a new no-op EmptyAnalytics. Timer and
 * named-event calls read elapsedRealtime on the caller's thread and then post the work to
 * EventStore, so recorded times match the call even if the task runs later. Inside posted tasks an
 * invalid name is silently skipped and any exception goes to ExceptionUtils.handle instead of
 * reaching the caller.
 */
package com.zalmevio.analytics.impl

import android.content.Context
import com.zalmevio.analytics.FlutterOptions
import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.core.AnalyticsManager
import com.zalmevio.analytics.core.EventStore
import com.zalmevio.analytics.core.EventTimerManager
import com.zalmevio.analytics.core.FlushScheduler
import com.zalmevio.analytics.helper.EventNameValidator
import com.zalmevio.analytics.settings.ConfigOptions
import com.zalmevio.quality.QualityReporter
import org.json.JSONException
import org.json.JSONObject

internal class AnalyticsImpl : AnalyticsBase() {
    
    companion object {
        /**
         * Volatile so the unlocked first read in obtain sees an instance published by another
         * thread.
         */
        @Volatile
        private var instance: AnalyticsImpl? = null

        fun obtain(): AnalyticsBase {
            // A null result counts as disabled, like false; each disabled call builds a fresh
            // EmptyAnalytics that is never cached.
            return if (AnalyticsBase.isSdkEnabled() != null && AnalyticsBase.isSdkEnabled() != false) {
                instance ?: synchronized(this) {
                    instance ?: AnalyticsImpl().also {
                        instance = it
                    }
                }
            } else {
                EmptyAnalytics()
            }
        }

        /**
         * Throws IllegalStateException when context or configOptions is null; configOptions is
         * only checked, and setUp receives the context and flutterOptions. The instance is created
         * here even when obtain would still return EmptyAnalytics.
         */
        fun initialize(context: Context?, configOptions: ConfigOptions?, flutterOptions: FlutterOptions?) {
            if (context == null || configOptions == null) {
                throw IllegalStateException("Context and configOptions can not be null")
            }
            if (instance == null) {
                instance = AnalyticsImpl()
            }
            instance?.setUp(context, flutterOptions)
        }
    }

    override fun trackNormal(eventName: String?, immediately: Boolean, properties: JSONObject?) {
        // true sends the event through trackImmediately, false through trackEvent.
        if (immediately){
            EventStore.getInstance().trackImmediately(eventName, properties)
        }else{
            EventStore.getInstance().trackEvent(eventName, properties)
        }
    }

    override fun trackEventWithMap(
        eventName: String?,
        immediately: Boolean,
        properties: Map<String, Any>?
    ) {
        try {
            // A null map becomes an empty JSONObject; any exception while converting or tracking
            // is reported with code 2001 and the stack trace rather than thrown.
            val jsonObject = JSONObject(properties?.toMutableMap() ?: mutableMapOf<String, Any>())
            trackNormal(eventName, immediately, jsonObject)
        } catch (ex: java.lang.Exception) {
            QualityReporter.getInstance().reportError(2001,
                "event name: $eventName, properties map to json error${ex.stackTraceToString()}")
        }
    }

    override fun trackEventWithProperties(eventName: String, properties: JSONObject) {
        val currentTime = android.os.SystemClock.elapsedRealtime()
        // Captured so the posted lambda calls trackNormal on this object.
        val context = this
        EventStore.getInstance().post {
            try {
                // 校验事件名
                if (!EventNameValidator.isValid(eventName)) {
                    return@post
                }
                // Ends the timer under this name at the captured time before the event is queued
                // as non-immediate.
                EventTimerManager.instance.endTimer(eventName, currentTime)
                context.trackNormal(eventName, false, properties)
            } catch (e: Exception) {
                com.zalmevio.analytics.utils.ExceptionUtils.handle(e)
            }
        }
    }

    override fun trackTimedEvent(eventName: String) {
        val currentTime = android.os.SystemClock.elapsedRealtime()
        EventStore.getInstance().post {
            try {
                // 校验事件名
                if (!EventNameValidator.isValid(eventName)) {
                    return@post
                }
                // Starts a timer from the time of the call, not the time the posted task runs.
                EventTimerManager.instance.startTimer(eventName, com.zalmevio.analytics.core.EventTimer(currentTime))
            } catch (e: Exception) {
                com.zalmevio.analytics.utils.ExceptionUtils.handle(e)
            }
        }
    }

    override fun pauseTimedEvent(eventName: String) {
        val currentTime = android.os.SystemClock.elapsedRealtime()
        EventStore.getInstance().post {
            try {
                // 校验事件名
                if (!EventNameValidator.isValid(eventName)) {
                    return@post
                }
                // Passes true to pause; resumeTimedEvent passes false with its own captured time.
                EventTimerManager.instance.updatePause(eventName, currentTime, true)
            } catch (e: Exception) {
                com.zalmevio.analytics.utils.ExceptionUtils.handle(e)
            }
        }
    }

    override fun resumeTimedEvent(eventName: String) {
        val currentTime = android.os.SystemClock.elapsedRealtime()
        EventStore.getInstance().post {
            try {
                // 校验事件名
                if (!EventNameValidator.isValid(eventName)) {
                    return@post
                }
                EventTimerManager.instance.updatePause(eventName, currentTime, false)
            } catch (e: Exception) {
                com.zalmevio.analytics.utils.ExceptionUtils.handle(e)
            }
        }
    }

    override fun clearTimedEvent(eventName: String) {
        EventStore.getInstance().post {
            try {
                // 校验事件名
                if (!EventNameValidator.isValid(eventName)) {
                    return@post
                }
                // Needs no timestamp, so none is captured before posting.
                EventTimerManager.instance.removeTimer(eventName)
            } catch (e: Exception) {
                com.zalmevio.analytics.utils.ExceptionUtils.handle(e)
            }
        }
    }

    override fun flush() {
        EventStore.getInstance().post {
            try {
                // Uploads the stored events at once, on the upload thread. Running event timers
                // are kept.
                FlushScheduler.instance?.flush()
            } catch (e: Exception) {
                com.zalmevio.analytics.utils.ExceptionUtils.handle(e)
            }
        }
    }

    override fun trackUser(eventName: String, properties: JSONObject?) {
        EventStore.getInstance().trackUserEvent(eventName, properties)
    }

    override fun login(accountId: String?) {
        // A null accountId is ignored, while identify passes null through to setDistinctId.
        accountId?.let {
            AnalyticsManager.getInstance().setAccountId(it)
        }
    }

    override fun identify(id: String?) {
        AnalyticsManager.getInstance().setDistinctId(id)
    }

    override fun userSet(properties: JSONObject?) {
        trackUser("#user_set", properties)
    }

    override fun unsetUserProperties(vararg properties: String?) {
        // Each name becomes a key with placeholder value 0; ("a", "b", "a") gives {"a":0,"b":0},
        // since duplicates collapse to one key.
        val jsonObject = JSONObject()
        for (name in properties) {
            try {
                // A name that put rejects with JSONException is logged and skipped, and the other
                // names are still sent.
                jsonObject.put(name, 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // No event is sent when no key was added, such as for an empty argument list.
        if(jsonObject.length()>0) {
            trackUser("#user_unset", jsonObject)
        }
    }

    override fun userSetOnce(properties: JSONObject?) {
        trackUser("#user_set_once", properties)
    }

    override fun userAdd(properties: JSONObject?) {
        trackUser("#user_add", properties)
    }

    override fun userAppend(properties: JSONObject?) {
        trackUser("#user_append", properties)
    }

    override fun userDelete() {
        // Sends an empty object rather than null, since the operation takes no properties.
        trackUser("#user_delete", JSONObject())
    }

    @Throws(JSONException::class)
    override fun removeUserProperty(name: String?) {
        AnalyticsManager.getInstance().removeProperty(name)
    }

    @Throws(JSONException::class)
    override fun setPushToken(token: String?) {
        AnalyticsManager.getInstance().setPushToken(token)
    }

    @Throws(JSONException::class)
    override fun setPushType(type: String?) {
        AnalyticsManager.getInstance().setPushType(type)
    }

    @Throws(InterruptedException::class)
    override fun getDistinctId(): String? {
        // Returns null when ConfigStore has no instance.
        return ConfigStore.getInstance()?.getDistinctId()
    }

    @Throws(InterruptedException::class)
    override fun getAccountId(): String? {
        return ConfigStore.getInstance()?.accountId
    }

    @Throws(InterruptedException::class)
    override fun isTrackingEnabled(): Boolean? {
        // Never returns null: a missing ConfigStore or a non-true value both give false.
        return ConfigStore.getInstance()?.isTrackingEnabled() == true
    }

    override fun setTrackingEnabled(enable: Boolean?) {
        // null leaves the state unchanged; otherwise ConfigStore and the settings object are both
        // updated with the same value.
        if (enable != null) {
            ConfigStore.getInstance()?.setTrackingEnabled(enable)
            getSettings()?.setEnabled(enable)
        }
    }
}
