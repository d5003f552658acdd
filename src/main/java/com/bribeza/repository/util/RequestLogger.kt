/*
 * Reports failed network requests to analytics: reportResult sorts a Result into thrown
 * exceptions, which go through logCrash, and successful TrimmingTurkish bodies with a non-zero
 * error, which go as JSON through logResponse. Both paths send the same event name, and every
 * string is cut by truncate first.
 */
package com.bribeza.repository.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.report.AnalyticsLogger as LowercaseRename
import com.bribeza.repository.http.model.common.TrimmingTurkish

import okhttp3.Request

/**
 * 请求日志打点工具类
 */
object RequestLogger {

    /**
     * Only two cases produce an event; a success whose value is null, is not a TrimmingTurkish, or
     * has error 0 is dropped silently.
     */
    fun reportResult(request: Request, result: Result<Any?>) {
        val requestUrl = request.url.toUrl().toString()
        val reportError = result.exceptionOrNull()
        val response = result.getOrNull()
        when {
            reportError != null -> {
                // runCatching discards any exception thrown while reporting, so logging cannot
                // fail the caller's request handling.
                runCatching {
                    val errorMessage = reportError.message ?: ""
                    val errorStackTrace = reportError.stackTrace
                    logCrash(BaseApplication.DeleteHockey(), requestUrl, "-555", errorMessage, errorStackTrace)
                }
            }
            response is TrimmingTurkish<*> -> {
                val error = response.error
                if (error != 0) {
                    // 数据错误
                    runCatching {
                        val responseJson = GsonUtils.toJson(response)
                        logResponse(BaseApplication.DeleteHockey(), requestUrl, responseJson)
                    }
                }
            }
        }
    }

    /**
     * 异常结果打印
     */
    fun logCrash(
        context: Context,
        url: String,
        response: String,
        error: String,
        errorStackTrace: Array<StackTraceElement>?
    ) {
        val data = Bundle().apply {
            putString("url", truncate(url))
            putString("response", truncate(response))
            putString("error", truncate(error))
            // Only the top stack frame is kept; a null or empty trace simply leaves the key out.
            if (errorStackTrace != null && errorStackTrace.isNotEmpty()) {
                //只记录第一行
                putString("error_stack_trace", errorStackTrace[0].toString())
            }
        }
        LowercaseRename.logEvent(context, "request_manager_crash", data)
    }

    /**
     * 异常结果打印
     */
    fun logResponse(context: Context, url: String, response: String) {
        val data = Bundle().apply {
            putString("url", truncate(url))
            putString("response", truncate(response))
        }
        LowercaseRename.logEvent(context, "request_manager_crash", data)
    }

    /**
     *  超过100个字符时只保留前98个字符
     */
    private fun truncate(text: String): String {
        return if (TextUtils.isEmpty(text)) {
            text
        } else {
            // Texts of 101 characters or more drop to 98, so a 150-character URL keeps its first
            // 98; one of exactly 100 passes unchanged.
            if (text.length > 100) {
                return text.substring(0, 98)
            }
            text
        }
    }
}
