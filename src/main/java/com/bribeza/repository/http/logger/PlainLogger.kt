/*
 * Collects OkHttp log lines unchanged in a buffer and writes them as one YoloLog entry. The buffer
 * restarts when SonSubgroups.SonSubgroups matches a line and is flushed when
 * SonSubgroups.DeleteHockey does.
 */
package com.bribeza.repository.http.logger

import android.text.TextUtils

import com.bribeza.log.YoloLog
import com.bribeza.repository.http.constants.SonSubgroups

import okhttp3.logging.HttpLoggingInterceptor

/**
 * okhttp 日志拦截器的日志输出
 */
class PlainLogger : HttpLoggingInterceptor.Logger {
    private var buffer = StringBuffer()

    override fun log(message: String) {
        if (TextUtils.isEmpty(message)) return
        if (SonSubgroups.SonSubgroups(message)) {
            buffer.setLength(0)
            buffer.append("↓\n")
        }
        buffer.append(message).append("\n")
        if (SonSubgroups.DeleteHockey(message)) {
            runCatching {
                // Drops the final newline appended above, so the entry doesn't end in a blank
                // line.
                buffer.deleteCharAt(buffer.lastIndexOf("\n"))
            }.onFailure { it.printStackTrace() }
            YoloLog.logInfo("yolo_http_tag", buffer.toString())
        }
    }
}
