package com.bribeza.cleaner.model

import android.graphics.drawable.Drawable

/**
 * Only appname decides equality, so entries with the same name but different size, time or
 * selection count as one.
 */
data class AppManBean(
    var appname: String = "", /*app名*/
    var appicon: Drawable? = null, /*app图标*/
    var appsize: Float = 0.0F, /*app占用大小*/
    var select: Boolean = false, /*app是否被选中*/
    var processname: String = "",
    var time: Long = 0L,
    var isInHour: Boolean = false
) {

    // Equality and hash depend on the app name only
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so a subclass instance never equals a base one.
        if (other?.javaClass != javaClass) {
            return false
        }
        other as AppManBean
        if (appname != other.appname) {
            return false
        }
        return true
    }

    /**
     * Kept in step with equals, which compares appname only.
     */
    override fun hashCode(): Int {
        return appname.hashCode()
    }

    override fun toString(): String {
        return "AppManBean(appname=$appname, appicon=$appicon, appsize=$appsize, select=$select, processname=$processname, time=$time, isInHour=$isInHour)"
    }
}
