package com.zalmevio.analytics.utils

import android.util.Log
import com.zalmevio.analytics.settings.ConfigOptions

/**
 * SDK console log under the tag "DataTower". Debug lines are printed only in debug mode at a
 * debug level up to Log.DEBUG; errors always are.
 */
object LogUtils {
    private const val TAG = "DataTower"

    private fun debugOn(): Boolean =
        ConfigOptions.getInstance().let { it.debugMode && Log.DEBUG >= it.logLevel }

    fun d(tag: String, msg: String?) {
        if (debugOn()) Log.d(TAG, "$tag: $msg")
    }

    fun debug(tag: String, msg: String?) = d(tag, msg)

    fun logMessage(tag: String, msg: String?) = d(tag, msg)

    fun logValue(tag: String, value: Any?) = d(tag, value.toString())

    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }

    fun error(tag: String, msg: String?) = e("$tag: $msg")

    fun logException(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}

fun Throwable.logException() = LogUtils.logException(this)

fun String.logMessage(msg: String?) = LogUtils.logMessage(this, msg)
