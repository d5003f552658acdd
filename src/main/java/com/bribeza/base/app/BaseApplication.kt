/*
 * Publishes the running application through a companion object, so code without a Context can
 * reach it once onCreate has run. Each activity start asks the repository to report "hi",
 * throttled by a timestamp and an in-flight flag. The timestamp changes only when the report flow
 * emits a value. A failed report is caught and dropped, so the next activity start tries again.
 */
package com.bribeza.base.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bribeza.repository.data.source.repository.Repository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import java.util.concurrent.atomic.AtomicBoolean

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityStopped(activity: Activity) {}

            override fun onActivityStarted(activity: Activity) {
                reportHi()
            }
        })
    }

    /**
     * SupervisorJob keeps one failed report from cancelling the scope and blocking later reports.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())
    @Volatile
    private var lastReportTime = 0L
    private val reportInFlight = AtomicBoolean(false)

    // Reports at most once every five minutes
    private fun reportHi() {
        // lastReportTime starts at 0, so the first start always passes; a start 120000 ms after a
        // success returns here.
        if (System.currentTimeMillis() - lastReportTime < 300000L) return
        // Only the caller that flips the flag from false to true launches a report; overlapping
        // starts return.
        if (!reportInFlight.compareAndSet(false, true)) return
        scope.launch(Dispatchers.IO) {
            try {
                Repository.instance.reportHi()
                    .catch { }
                    .collect {
                        // Set only on emission, so a flow that errors or completes empty leaves
                        // the throttle open.
                        lastReportTime = System.currentTimeMillis()
                    }
            } finally {
                // Cleared in finally, even on failure or cancellation; otherwise the flag stays
                // set and no report runs again.
                reportInFlight.set(false)
            }
        }
    }

    companion object DirectoriesCoder {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Application
            private set

        /** The application, as callers write it. */
        @JvmStatic
        fun DeleteHockey(): Application = appContext

        /**
         * All four accessors return the same appContext.
         */
        @JvmStatic
        fun get(): Application = appContext

        @JvmStatic
        fun getContext(): Application = appContext

        @JvmStatic
        fun getInstance(): Application = appContext
    }
}
