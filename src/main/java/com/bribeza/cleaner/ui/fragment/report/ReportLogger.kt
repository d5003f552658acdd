package com.bribeza.cleaner.ui.fragment.report

import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.repository.util.report.LevelUnderage
import com.bribeza.cleaner.repository.util.report.VoltsEncoded
import com.bribeza.cleaner.util.localizedName

object ReportLogger {

    @JvmStatic
    fun logReportEvent(item: String) {
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        // Each branch compares the item with the string EntersPromise.DeleteHockey gives for a
        // ReportFunction. Matching only works if the item was produced the same way in the same
        // locale. If two functions resolve to the same string, the earlier branch wins.
        val report = when (item) {
            ReportFunction.JUNK_CLEAN.localizedName(context) -> "report_clean"
            ReportFunction.PHONE_BOOSTS.localizedName(context) -> "report_boost"
            ReportFunction.BATTERY_SAVER.localizedName(context) -> "report_battery"
            ReportFunction.QUICK_BOOSTS.localizedName(context) -> "report_bubble"
            ReportFunction.PERMISSION_GUIDE.localizedName(context) -> "report_permissions_list"
            ReportFunction.WIDGET.localizedName(context) -> "report_widget"
            ReportFunction.MEDIA_FILE.localizedName(context) -> "report_file"
            ReportFunction.YOUTUBE_CLEAN.localizedName(context) -> "report_youtube"
            ReportFunction.SENSITIVE_PERMISSIONS.localizedName(context) -> "report_sensitive_permissions"
            else -> ""
        }

        // Unrecognized items map to "" and are dropped silently, so nothing is logged for them.
        if (report.isNotEmpty()) {
            LevelUnderage.DeleteHockey(report)
        }
    }

    @JvmStatic
    fun logClickEvent(item: String) {
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        // This list must stay in step with logShowEvent. Both map to the same names, but clicks go
        // out with code 31.
        val report = when (item) {
            ReportFunction.JUNK_CLEAN.localizedName(context) -> "clean"
            ReportFunction.PHONE_BOOSTS.localizedName(context) -> "boost"
            ReportFunction.BATTERY_SAVER.localizedName(context) -> "battery"
            ReportFunction.QUICK_BOOSTS.localizedName(context) -> "bubble"
            ReportFunction.PERMISSION_GUIDE.localizedName(context) -> "permissions_list"
            ReportFunction.WIDGET.localizedName(context) -> "widget"
            ReportFunction.MEDIA_FILE.localizedName(context) -> "file"
            ReportFunction.YOUTUBE_CLEAN.localizedName(context) -> "youtube"
            ReportFunction.SENSITIVE_PERMISSIONS.localizedName(context) -> "sensitive_permissions"
            else -> ""
        }

        if (report.isNotEmpty()) {
            VoltsEncoded.SonSubgroups(31, functionName = report)
        }
    }

    @JvmStatic
    fun logShowEvent(item: String) {
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        // Same names as logClickEvent, sent with code 30. Adding a ReportFunction means updating
        // all three mappings.
        val report = when (item) {
            ReportFunction.JUNK_CLEAN.localizedName(context) -> "clean"
            ReportFunction.PHONE_BOOSTS.localizedName(context) -> "boost"
            ReportFunction.BATTERY_SAVER.localizedName(context) -> "battery"
            ReportFunction.QUICK_BOOSTS.localizedName(context) -> "bubble"
            ReportFunction.PERMISSION_GUIDE.localizedName(context) -> "permissions_list"
            ReportFunction.WIDGET.localizedName(context) -> "widget"
            ReportFunction.MEDIA_FILE.localizedName(context) -> "file"
            ReportFunction.YOUTUBE_CLEAN.localizedName(context) -> "youtube"
            ReportFunction.SENSITIVE_PERMISSIONS.localizedName(context) -> "sensitive_permissions"
            else -> ""
        }

        if (report.isNotEmpty()) {
            VoltsEncoded.SonSubgroups(30, functionName = report)
        }
    }
}
