/*
 * Both builders return new mutable maps, so the caller can add or overwrite entries without
 * touching anything shared. A null ConfigStore leaves #acid or #account_id as null values rather
 * than dropping them.
 */
package com.zalmevio.analytics.helper

import android.content.Context
import com.zalmevio.analytics.config.ConfigStore
import com.zalmevio.analytics.j.AppInfo
import com.zalmevio.analytics.j.DeviceInfo
import com.zalmevio.analytics.settings.ConfigOptions

/**
 * The preset properties the manager starts from: device facts, and the session's SDK and app facts.
 */
object PropertyBuilder {

    fun buildDeviceProperties(context: Context, configStore: ConfigStore?): MutableMap<String, Any?> {
        // The size array is read as width at index 0 and height at index 1.
        val size = DeviceInfo.getScreenSize(context)
        return mutableMapOf(
            "#device_manufacturer" to DeviceInfo.getManufacturer(),
            "#device_brand" to DeviceInfo.getBrand(),
            "#device_model" to DeviceInfo.getModel(),
            "#os_version" to DeviceInfo.getOsVersion(),
            "#screen_width" to size[0],
            "#screen_height" to size[1],
            "#acid" to configStore?.acid
        )
    }

    /**
     * ConfigOptions is read at call time, so the channel recorded is whatever was set before this
     * call.
     */
    fun buildSessionProperties(context: Context, configStore: ConfigStore?): MutableMap<String, Any?> {
        return mutableMapOf(
            "#sdk_type" to "Android",
            "#sdk_version_name" to SDK_VERSION,
            "#app_version_name" to AppInfo.getVersionName(context),
            "#app_version_code" to AppInfo.getVersionCode(context),
            "#channel" to ConfigOptions.getInstance().channel,
            "#system_language" to DeviceInfo.getLanguage(),
            "#account_id" to configStore?.accountId
        )
    }

    /**
     * This is reported as #sdk_version_name in every session map.
     */
    private const val SDK_VERSION = "1.0.0"
}
