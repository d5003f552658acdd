package com.bribeza.cleaner.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Gives an empty body to every Application.ActivityLifecycleCallbacks method. It is open, so a
 * subclass registered for lifecycle callbacks overrides only the events it needs. The Suppress
 * annotation silences the empty-method check.
 */
@Suppress("EmptyMethod")
open class BackIteration : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
