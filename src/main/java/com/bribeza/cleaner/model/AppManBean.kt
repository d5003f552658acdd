/*
 * Holds one installed app's display data and selection state for a list screen; because equality
 * and hashing follow appName alone, sets and map keys treat two beans with the same name as one,
 * even when their package or size differ.
 */
package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

data class AppManBean(
    var appName: String = "", /*app名*/
    var icon: Drawable? = null, /*app图标*/
    var appSize: Float = 0.0F, /*app占用大小*/
    var isSelect: Boolean = false, /*app是否被选中*/
    var packageName: String = "",
    var useTime: Long = 0L,
    var isRecent: Boolean = false
) {

    // Equality and hash depend on the app name only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        other as AppManBean
        if (appName != other.appName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return appName.hashCode()
    }

    override fun toString(): String {
        // The icon prints through the Drawable's own toString.
        return "AppManBean(appName=$appName, icon=$icon, appSize=$appSize, isSelect=$isSelect, packageName=$packageName, useTime=$useTime, isRecent=$isRecent)"
    }
}
