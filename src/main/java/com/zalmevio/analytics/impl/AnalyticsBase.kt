package com.zalmevio.analytics.impl

import android.app.Application
import android.content.Context
import com.zalmevio.analytics.FlutterOptions
import com.zalmevio.analytics.api.LifecycleObserverImpl
import com.zalmevio.analytics.core.AnalyticsManager
import com.zalmevio.analytics.settings.ConfigOptions
import org.json.JSONObject

/**
 * What the entry points call on the SDK: the IAnalytics operations plus the plain track forms.
 */
abstract class AnalyticsBase : IAnalytics {

    @Volatile
    private var lifecycleObserved = false

    /** Watches the app's activities and process lifecycle once, for sessions. */
    fun setUp(context: Context, flutterOptions: FlutterOptions?) {
        val application = context.applicationContext as? Application ?: return
        if (lifecycleObserved) return
        lifecycleObserved = true
        application.registerActivityLifecycleCallbacks(LifecycleObserverImpl())
    }

    fun getSettings(): ConfigOptions? = ConfigOptions.getInstance()

    /** Tracks the event; a timed event of this name ends with it. */
    fun trackEvent(eventName: String, properties: JSONObject) = trackEventWithProperties(eventName, properties)

    fun trackEventOnly(eventName: String) = trackNormal(eventName, false, JSONObject())

    /** Tracks the event with no properties and uploads it at once. */
    fun trackEventSimple(eventName: String) = trackNormal(eventName, true, JSONObject())

    companion object {
        /** null until the SDK is initialised, then whether it is enabled. */
        fun isSdkEnabled(): Boolean? =
            if (AnalyticsManager.isInitialized()) ConfigOptions.getInstance().isSdkEnabled else null
    }
}
