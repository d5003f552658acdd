/*
 * Gathers OkHttp log lines into one YoloLog entry and decrypts body lines through the subclass's
 * decrypt, using the last seen X-Yolo-Auth value. The buffer restarts when
 * SonSubgroups.SonSubgroups matches a line and is flushed when SonSubgroups.DeleteHockey does.
 */
package com.bribeza.repository.http.logger

import android.text.TextUtils

import com.bribeza.log.YoloLog
import com.bribeza.repository.http.constants.SonSubgroups

import java.util.Locale

import okhttp3.logging.HttpLoggingInterceptor

/**
 * okhttp 日志拦截器的日志输出
 */
abstract class DecryptingLogger : HttpLoggingInterceptor.Logger {
  private var buffer = StringBuffer()
  private var authValue = ""

  override fun log(message: String) {
    if (TextUtils.isEmpty(message)) return
    val split = message.split(": ")
    if (message.lowercase(Locale.ROOT)
        .contains("X-Yolo-Auth".lowercase(Locale.ROOT))
    ) {
      // Keeps the text after the last ": ", e.g. "x-yolo-auth: abc" gives "abc".
      authValue = split[split.size - 1]
    }
    if (SonSubgroups.SonSubgroups(message)) {
      buffer.setLength(0)
      buffer.append("↓\n")
    }
    // Other lines go to decrypt; on success both the raw line and "decrypt->" plus the result are
    // buffered, and on failure only the raw line is.
    val response =
      if (message.contains(": ") || message.contains("-->") || message.contains("<--")) {
        message
      } else {
        runCatching {
          val decrypt = decrypt(authValue, message.toByteArray(Charsets.UTF_8))
          buffer.append(message)
          if (buffer.lastIndexOf("\n") != buffer.length - 1) buffer.append("\n")
          "decrypt->${decrypt}"
        }.getOrElse { message }
      }
    buffer.append(response).append("\n")
    if (SonSubgroups.DeleteHockey(message)) {
      runCatching {
        buffer.deleteCharAt(buffer.lastIndexOf("\n"))
      }.onFailure { it.printStackTrace() }
      YoloLog.logInfo("yolo_http_tag", buffer.toString())
    }
  }

  abstract fun decrypt(initVector: String, encrypted: ByteArray): String
}
