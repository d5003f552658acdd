/*
 * Writes the SDK's failure reports to the error log as one line, "quality <code>: <desc><msg>",
 * leaving out a null message. report and reportError both end in reportQualityMessage, and one
 * shared instance is made lazily.
 */
package com.zalmevio.quality

import com.zalmevio.analytics.utils.LogUtils

/**
 * The SDK's own failures (code, message, where), written to the error log.
 */
class QualityReporter private constructor() {

    fun report(code: Int, msg: String?, desc: String) = reportQualityMessage(code, msg, desc)

    fun reportQualityMessage(code: Int, msg: String?, desc: String = "") {
        LogUtils.e("quality $code: $desc${msg ?: ""}")
    }

    fun reportError(code: Int, msg: String?) = reportQualityMessage(code, msg)

    companion object {
        @get:JvmName("lazyInstance")
        val instance: QualityReporter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QualityReporter() }

        fun getInstance(): QualityReporter = instance
    }
}
