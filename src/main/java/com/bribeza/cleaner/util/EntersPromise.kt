/*
 * Maps each ReportFunction value to a display string by picking a string resource and resolving it
 * through the given Context. Because the when is used as a value and has no else branch, every
 * ReportFunction constant needs a branch here or the code stops compiling.
 */
package com.bribeza.cleaner.util

import android.content.Context
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.model.ReportFunction

fun ReportFunction.localizedName(activityContext: Context): String {
    return activityContext.getString(when (this) {
        ReportFunction.JUNK_CLEAN -> R.string.function_junk_clean
        ReportFunction.PHONE_BOOSTS -> R.string.function_phone_boost
        ReportFunction.BATTERY_SAVER -> R.string.function_battery_saver
        ReportFunction.QUICK_BOOSTS -> R.string.function_quick_boosts
        ReportFunction.PERMISSION_GUIDE -> R.string.function_permission_guide
        ReportFunction.WIDGET -> R.string.function_widget
        // MEDIA_FILE uses the large-files label, and the last two values take tool_ strings rather
        // than function_ strings.
        ReportFunction.MEDIA_FILE -> R.string.function_large_files
        ReportFunction.YOUTUBE_CLEAN -> R.string.tool_youtube_clean
        ReportFunction.SENSITIVE_PERMISSIONS -> R.string.tool_sensitive_permissions
    })
}
