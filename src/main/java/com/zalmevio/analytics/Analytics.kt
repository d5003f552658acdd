/*
 * Starts the analytics library by packing the caller's settings into a ConfigOptions chain and
 * handing it, with an optional listener, to AnalyticsManager. isInitialized just asks
 * AnalyticsManager whether that has happened.
 */
package com.zalmevio.analytics

import android.content.Context
import com.zalmevio.analytics.core.AnalyticsManager
import com.zalmevio.analytics.settings.ConfigOptions
import org.json.JSONObject

class Analytics {
    companion object {

        @JvmStatic
        fun isInitialized(): Boolean = AnalyticsManager.isInitialized()

        // 完整的 initialize 方法
        @JvmStatic
        @JvmOverloads
        fun initialize(
            context: Context,
            appId: String,
            serverUrl: String,
            channel: String  = "",
            isDebug: Boolean = false,
            debugLevel: Int = 2,
            listener: InitializeListener? = null,
            commonProperties: JSONObject = JSONObject()
        ) {
            // The options keep the application context rather than the given one, while the given
            // context still goes straight to AnalyticsManager. Omitted arguments mean an empty
            // channel, debug off at level 2 and no common properties.
            AnalyticsManager.initialize(
                context,
                ConfigOptions.create()
                    .setContext(context.applicationContext)
                    .setAppId(appId)
                    .setServerUrl(serverUrl)
                    .setDebugMode(isDebug, debugLevel)
                    .setChannel(channel)
                    .setCommonProperties(commonProperties),
                listener = listener
            )
        }
    }
}
