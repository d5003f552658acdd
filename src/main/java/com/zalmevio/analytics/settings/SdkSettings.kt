/*
 * Mutable SDK configuration with defaults. mContext must be set before it is read, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.zalmevio.analytics.settings

import android.content.Context
import org.json.JSONObject

abstract class SdkSettings {
    lateinit var mContext: Context
    var channel: String = ""
    var versionCode: Int = 0
    var accessToken: String? = null
    var sendMode: Int = 0
    var flushInterval: Int = 0
    /**
     * 32 MiB, expressed in bytes.
     */
    var maxCacheSize: Long = 32 * 1024 * 1024L
    var retryCount: Int = 2
    var extraInfo: JSONObject? = null
    var debugMode: Boolean = false
    var baseUrl: String? = ""
    var enableAutoTrack: Boolean = true
    var encryptEnabled: Boolean = true
}
