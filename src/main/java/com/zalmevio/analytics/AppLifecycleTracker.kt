package com.zalmevio.analytics

import com.zalmevio.analytics.core.AnalyticsManager

/**
 * App-level foreground and background changes, turned into session start and end.
 */
internal object AppLifecycleTracker {
    fun onAppForeground(intentJson: String?) {
        AnalyticsManager.getInstance().onForegroundChanged(true, intentJson)
    }

    fun onAppBackground() {
        AnalyticsManager.getInstance().onForegroundChanged(false)
    }
}
