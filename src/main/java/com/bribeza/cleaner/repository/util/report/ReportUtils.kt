/*
 * Sends each analytics event to Adjust, Firebase Analytics and a third tracker, and every report
 * object in this package ends here. Adjust receives a token chosen by event name, with the
 * parameters as URL-encoded JSON. The third tracker receives the parameters as a JSONObject.
 */
package com.bribeza.cleaner.repository.util.report

import android.content.Context
import android.os.Bundle

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalmevio.analytics.ZalmeVioAnalytics
import com.bribeza.cleaner.repository.util.BundleUtils

import java.net.URLEncoder

import org.json.JSONObject

object ReportUtils {

    val TAG = ReportUtils::class.java.simpleName

    /**
     * Every event goes to three sinks in this order: Adjust, Firebase Analytics, then ZalmeVio.
     * Adjust and ZalmeVio failures are caught inside their helpers, so one failing sink never
     * stops the rest.
     */
    fun logEvent(context: Context, event: String, params: Bundle) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        logAdjust(event, params)
        firebaseAnalytics.logEvent(event, params)
        logZalmevio(event, params)
    }

    fun logAdjust(event: String, params: Bundle) {
        try {
            val bundleToMap: Map<String, Any?> = BundleUtils.bundleToMap(params)
            // Only six event names have their own token. Any other name, including every ud_ and
            // debug_ event in this package, uses the same token as uac_clean_auth. The real name
            // still travels in callback_event_name.
            val token = when (event) {
                "uac_boost_success" -> "hwemah"
                "uac_clean_success" -> "12ogab"
                "uac_cooler_success" -> "4archb"
                "uac_bat_success" -> "egp7nx"
                "uac_clean_auth" -> "blnau9"
                "uac_bat_start" -> "7kh6po"
                else -> "blnau9"
            }
            val adjustEvent = AdjustEvent(token)
            adjustEvent.addCallbackParameter("callback_event_name", event)
            // The parameter map is serialized to JSON and then URL-encoded as UTF-8, so quotes,
            // braces and spaces arrive percent-encoded.
            adjustEvent.addCallbackParameter(
                "callback_event_params",
                URLEncoder.encode(GsonUtils.toJson(bundleToMap), "UTF-8")
            )
            Adjust.trackEvent(adjustEvent)
        } catch (e: Throwable) {
            // Adjust reporting failures are ignored
        }
    }

    fun logZalmevio(event: String, bundle: Bundle) {
        try {
            val jsonObject = JSONObject()
            val keySet = bundle.keySet()
            for (item in keySet) {
                val obj: Any? = bundle.get(item)
                // JSONObject.wrap returns null for values it cannot convert. Putting null removes
                // the key, so such values are silently left out.
                val objJson: Any? = JSONObject.wrap(obj)
                jsonObject.put(item, objJson)
            }
            ZalmeVioAnalytics.track(event, jsonObject)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Null returns an empty string. Text longer than 100 characters is cut to its first 100, so a
     * 150-character name comes back with 100.
     */
    fun truncate(name: String?): String {
        var name = name
        if (name == null) return ""
        if (name.length > 100) {
            name = name.substring(0, 100)
        }
        return name
    }

    // Names the callers use
    val DeleteHockey_4 get() = this

    fun SonSubgroups(context: Context, event: String, params: Bundle) = logEvent(context, event, params)
}
