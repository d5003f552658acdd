package com.zalmevio.analytics.j

import android.content.Context
import com.zalmevio.analytics.utils.logException

internal object AppInfo {
    /**
     * Get version code from context
     * @return the app's versionCode, or -1 if it cannot be read
     */
    fun getVersionCode(context: Context?): Int {
        // A null context returns -1, the same value as a failed lookup, so callers cannot tell the
        // two cases apart.
        if (context == null) {
            return -1
        }
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (e: Exception) {
            e.logException()
            -1
        }
    }

    fun getProcessName(context: Context?): String {
        // An empty string stands for both a null context and a failed lookup.
        if (context == null) return ""

        return try {
            context.applicationContext.applicationInfo.processName
        } catch (e: Exception) {
            e.logException()
            ""
        }
    }

    /**
     * Get version name from context
     * @return the app's versionName, or an empty string if it cannot be read
     */
    fun getVersionName(context: Context?): String {
        // Null context and lookup failure both give an empty string, matching getProcessName.
        if (context == null) return ""

        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: Exception) {
            e.logException()
            ""
        }

    }

}
