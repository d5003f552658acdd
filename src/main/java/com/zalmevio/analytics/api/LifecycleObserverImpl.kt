/*
 * Tracks the most recently created or started Activity and reports process-wide foreground and
 * background changes to AppLifecycleTracker. Constructing an instance registers an observer on
 * ProcessLifecycleOwner in init. The activity callbacks only refresh activityRef, which
 * buildIntentJson reads when the process starts so the foreground report carries that activity's
 * intent link and extras. A process stop reports background with no payload.
 */
package com.zalmevio.analytics.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalmevio.analytics.AppLifecycleTracker
import com.zalmevio.analytics.helper.getTypeValue
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class LifecycleObserverImpl : Application.ActivityLifecycleCallbacks {

    /**
     * Weak so the observer does not keep a finished Activity alive; null until the first create or
     * start callback, in which case buildIntentJson finds no intent and returns null.
     */
    private var activityRef: WeakReference<Activity>? = null

    // 读取当前 Activity 的 intent 链接与 extras，无内容或出错时返回 null
    private fun buildIntentJson(): String? {
        val jsonObject = JSONObject()
        val dataJsonObject = JSONObject()
        try {
            activityRef?.get()?.intent?.let { intent ->
                intent.dataString?.let { url ->
                    if (url.isNotEmpty()) {
                        jsonObject.put("url", url)
                    }
                }

                intent.extras?.let { bundle ->
                    val keys = bundle.keySet()
                    keys.forEach { key ->
                        val value = bundle[key]
                        val typeValue = getTypeValue(value)
                        // Drops extras whose converted value is null or JSONObject.NULL, so an
                        // extra mapped to null never appears under "data".
                        if (typeValue != null && typeValue != JSONObject.NULL) {
                            dataJsonObject.put(key, getTypeValue(value))
                        }
                    }
                    // "data" is added only if at least one extra survived the filter; extras of
                    // {a=null} give no "data" key.
                    if (dataJsonObject.toString() != "{}") {
                        jsonObject.put("data", dataJsonObject)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            return null
        }
        // An intent with neither a non-empty link nor a kept extra yields null instead of an empty
        // object.
        return if (jsonObject.toString() == "{}") null else jsonObject.toString()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Both create and start overwrite the reference, so the latest Activity to reach either
        // step wins.
        activityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


    /**
     * Registration happens once per constructed instance; each extra instance would add another
     * observer and duplicate the foreground and background reports.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // The payload may be null when no Activity was tracked or its intent had nothing
                // to report.
                AppLifecycleTracker.onAppForeground(buildIntentJson())
            } else if (event == Lifecycle.Event.ON_STOP) {
                AppLifecycleTracker.onAppBackground()
            }
        })
    }
}
