package com.zalmevio.analytics.settings

import android.content.Context
import org.json.JSONObject

/**
 * The SDK's one set of options, filled by the entry points before initialisation.
 */
class ConfigOptions private constructor() : SdkSettings() {

    private var mAppId: String = ""
    private var debugLevel: Int = 2
    private var sdkEnabled: Boolean = true

    val appId: String get() = mAppId

    /** Common properties given at initialisation. */
    val extras: JSONObject? get() = extraInfo

    internal val isSdkEnabled: Boolean get() = sdkEnabled

    /** The lowest android.util.Log priority printed in debug mode. */
    internal val logLevel: Int get() = debugLevel

    fun setContext(context: Context) = apply { mContext = context }

    fun forContext(context: Context) = setContext(context)

    fun setAppId(appId: String) = apply { mAppId = appId }

    fun appId(appId: String) = setAppId(appId)

    /** The report host; a missing trailing slash is added. */
    fun setServerUrl(serverUrl: String) = apply {
        baseUrl = if (serverUrl.endsWith("/")) serverUrl else "$serverUrl/"
    }

    fun serverUrl(serverUrl: String) = setServerUrl(serverUrl)

    fun setDebugMode(isDebug: Boolean, level: Int) = apply {
        debugMode = isDebug
        debugLevel = level
    }

    fun withInvite(isDebug: Boolean, level: Int) = setDebugMode(isDebug, level)

    @JvmName("withChannel")
    fun setChannel(channel: String) = apply { this.channel = channel }

    fun channel(channel: String) = setChannel(channel)

    fun setCommonProperties(properties: JSONObject) = apply { extraInfo = properties }

    fun properties(properties: JSONObject) = setCommonProperties(properties)

    fun setEnabled(enable: Boolean) {
        sdkEnabled = enable
    }

    /** The send mode decides whether the server-time sync runs. */
    fun getSyncSetting(): Int = sendMode

    companion object {
        @get:JvmName("sharedInstance")
        val instance: ConfigOptions by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigOptions() }

        fun getInstance(): ConfigOptions = instance

        fun instance(): ConfigOptions = instance

        fun create(): ConfigOptions = instance
    }
}
