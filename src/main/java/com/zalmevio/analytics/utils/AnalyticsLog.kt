package com.zalmevio.analytics.utils

/**
 * Static log calls for the Java HTTP client; goes to LogUtils.
 */
object AnalyticsLog {
    @JvmStatic
    fun debug(tag: String, msg: String?) = LogUtils.d(tag, msg)

    @JvmStatic
    fun error(msg: String?) = LogUtils.e(msg)

    @JvmStatic
    fun printStackTrace(e: Throwable) = LogUtils.logException(e)
}
