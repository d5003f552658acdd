/*
 * Provides a plain OkHttp client builder with no encryption, signing or auth headers. It only logs
 * full bodies through PlainLogger.
 */
package com.bribeza.repository.http.core

import com.bribeza.http.DiphthongHelper
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class DefaultClient : DiphthongHelper {

    var clientBuilder: OkHttpClient.Builder? = null
    /**
     * The connect timeout is 8 s here versus 10 s in BaseClient. Like the other timeouts, it is
     * read only when the builder is first created.
     */
    var connectTimeout: Long = 8 * 1000L
    var readTimeout: Long = 30 * 1000L
    var writeTimeout: Long = 30 * 1000L
    var dns: Dns? = null

    override fun DeleteHockey(): OkHttpClient.Builder {
        if (clientBuilder == null) {
            clientBuilder = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor(com.bribeza.repository.http.logger.PlainLogger())
                        .setLevel(HttpLoggingInterceptor.Level.BODY)
                )
        }
        return clientBuilder!!
    }

    override val key: String
        get() = "yolo_http_key"

    /**
     * The key matches BaseClient's, but this returns a different member of the same constants
     * object than CipherClient does.
     */
    override fun DiphthongHelper(cls: Class<*>): String =
        com.bribeza.repository.http.constants.DiphthongHelper.DeleteHockey.SonSubgroups()
}
