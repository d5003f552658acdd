package com.zalmevio.analytics

import android.content.Context
import com.zalmevio.analytics.core.AnalyticsManager
import com.zalmevio.analytics.settings.ConfigOptions
import org.json.JSONObject

/**
 * The actual SDK initialization functions.
 */
@Deprecated("this class will be remove, Replace With 'DT'", ReplaceWith("DT"))
class AnalyticsSetup {

    companion object {

        /**
         * Initialize the SDK via Context, App ID and Server URL.
         * @param autoInit Whether to enable automatic initialization
         * @param envType 环境类型
         */
        @JvmStatic
        fun configure(
            context: Context,
            appId: String,
            serverUrl: String,
            channel: String = "",
            autoInit: Boolean = false,
            envType: Int = 2,
            callback: InitCallback? = null,
            commonProperties: JSONObject = JSONObject()
        ) {
            // The config keeps only the application context, which lives as long as the process,
            // while initialize receives the context as passed.
            AnalyticsManager.initialize(
                context,
                ConfigOptions.instance()
                    .forContext(context.applicationContext)
                    .appId(appId)
                    .serverUrl(serverUrl)
                    .withInvite(autoInit,envType)
                    .channel(channel)
                    .properties(commonProperties),callback
            )
        }

        /**
         * Initialize the SDK via Context, App ID and Server URL.
         */
        @JvmStatic
        fun setup(context: Context, appId: String, serverUrl: String) {
            // Uses the defaults: empty channel, autoInit false, envType 2, no callback and empty
            // common properties.
            configure(context,appId,serverUrl)
        }

        /**
         * Initialize the SDK via Context, App ID and Server URL.
         */
        @JvmStatic
        fun setupWithChannelFlag(context: Context, appId: String, serverUrl: String, channel: String, autoInit: Boolean) {
            // envType stays at 2 and no callback is reported.
            configure(context, appId, serverUrl, channel, autoInit)
        }

        /**
         * Initialize the SDK via Context, App ID and Server URL.
         * @param autoInit Whether to enable automatic initialization
         * @param envType 环境类型
         */
        @JvmStatic
        fun setupWithCallback(
            context: Context,
            appId: String,
            serverUrl: String,
            channel: String,
            autoInit: Boolean,
            envType: Int,
            callback: InitCallback?
        ) {
            // commonProperties defaults to a new empty JSONObject on each call.
            configure(context, appId, serverUrl, channel, autoInit, envType, callback)
        }

        /**
         * Initialize the SDK via Context, App ID and Server URL.
         */
        @JvmStatic
        fun setupWithChannel(context: Context, appId: String, serverUrl: String, channel: String) {
            configure(context, appId, serverUrl, channel)
        }

        /**
         * Initialize the SDK via Context, App ID and Server URL.
         * @param autoInit Whether to enable automatic initialization
         * @param envType 环境类型
         */
        @JvmStatic
        fun setupWithOptions(context: Context, appId: String, serverUrl: String, channel: String, autoInit: Boolean,
                             envType: Int) {
            // With no callback, the result of initialization is not reported.
            configure(context, appId, serverUrl, channel, autoInit, envType)
        }

    }

}
