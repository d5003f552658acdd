package com.zalmevio.analytics.utils

import com.zalmevio.quality.QualityReporter

/**
 * Exceptions caught on the SDK's event queue: logged and reported, never rethrown.
 */
object ExceptionUtils {
    fun handle(e: Throwable) {
        LogUtils.logException(e)
        QualityReporter.getInstance().reportError(2000, e.stackTraceToString())
    }
}
