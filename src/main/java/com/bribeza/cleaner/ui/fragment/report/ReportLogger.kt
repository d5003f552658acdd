/*
 * Maps a feature label string to analytics event names and sends them through three entry points.
 * Each public method gets the top activity and compares the item with the string that
 * EntersPromise.DeleteHockey yields for each of nine ReportFunction values. It fires an event only
 * when one of them matches. logReportEvent sends a report_-prefixed name through
 * LevelUnderage.DeleteHockey. logClickEvent and logShowEvent send the same unprefixed names
 * through VoltsEncoded.SonSubgroups and differ only in the number passed first.
 */
package com.bribeza.cleaner.ui.fragment.report

import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.repository.util.report.LevelUnderage
import com.bribeza.cleaner.repository.util.report.VoltsEncoded
import com.bribeza.cleaner.util.EntersPromise

object ReportLogger {

    @JvmStatic
    fun logReportEvent(item: String) {
        // With no foreground activity there is no context to build the comparison strings, so the
        // call returns and logs nothing.
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        // The branch conditions are computed, so they are checked top to bottom and stop at the
        // first equal one; if two functions ever produced the same string, the earlier branch
        // would win. For example, an item equal to the WIDGET string maps to report_widget.
        val report = when (item) {
            EntersPromise.DeleteHockey(ReportFunction.JUNK_CLEAN, context) -> "report_clean"
            EntersPromise.DeleteHockey(ReportFunction.PHONE_BOOSTS, context) -> "report_boost"
            EntersPromise.DeleteHockey(ReportFunction.BATTERY_SAVER, context) -> "report_battery"
            EntersPromise.DeleteHockey(ReportFunction.QUICK_BOOSTS, context) -> "report_bubble"
            EntersPromise.DeleteHockey(ReportFunction.PERMISSION_GUIDE, context) -> "report_permissions_list"
            EntersPromise.DeleteHockey(ReportFunction.WIDGET, context) -> "report_widget"
            EntersPromise.DeleteHockey(ReportFunction.MEDIA_FILE, context) -> "report_file"
            EntersPromise.DeleteHockey(ReportFunction.YOUTUBE_CLEAN, context) -> "report_youtube"
            EntersPromise.DeleteHockey(ReportFunction.SENSITIVE_PERMISSIONS, context) -> "report_sensitive_permissions"
            else -> ""
        }

        // An item that matches none of the nine functions leaves the empty string, which
        // suppresses the event.
        if (report.isNotEmpty()) {
            LevelUnderage.DeleteHockey(report)
        }
    }

    @JvmStatic
    fun logClickEvent(item: String) {
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        // This is the same nine-way mapping as logReportEvent but without the report_ prefix;
        // logShowEvent repeats it, so a new function must be added to all three tables.
        val report = when (item) {
            EntersPromise.DeleteHockey(ReportFunction.JUNK_CLEAN, context) -> "clean"
            EntersPromise.DeleteHockey(ReportFunction.PHONE_BOOSTS, context) -> "boost"
            EntersPromise.DeleteHockey(ReportFunction.BATTERY_SAVER, context) -> "battery"
            EntersPromise.DeleteHockey(ReportFunction.QUICK_BOOSTS, context) -> "bubble"
            EntersPromise.DeleteHockey(ReportFunction.PERMISSION_GUIDE, context) -> "permissions_list"
            EntersPromise.DeleteHockey(ReportFunction.WIDGET, context) -> "widget"
            EntersPromise.DeleteHockey(ReportFunction.MEDIA_FILE, context) -> "file"
            EntersPromise.DeleteHockey(ReportFunction.YOUTUBE_CLEAN, context) -> "youtube"
            EntersPromise.DeleteHockey(ReportFunction.SENSITIVE_PERMISSIONS, context) -> "sensitive_permissions"
            else -> ""
        }

        if (report.isNotEmpty()) {
            VoltsEncoded.SonSubgroups(31, functionName = report)
        }
    }

    @JvmStatic
    fun logShowEvent(item: String) {
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        val report = when (item) {
            EntersPromise.DeleteHockey(ReportFunction.JUNK_CLEAN, context) -> "clean"
            EntersPromise.DeleteHockey(ReportFunction.PHONE_BOOSTS, context) -> "boost"
            EntersPromise.DeleteHockey(ReportFunction.BATTERY_SAVER, context) -> "battery"
            EntersPromise.DeleteHockey(ReportFunction.QUICK_BOOSTS, context) -> "bubble"
            EntersPromise.DeleteHockey(ReportFunction.PERMISSION_GUIDE, context) -> "permissions_list"
            EntersPromise.DeleteHockey(ReportFunction.WIDGET, context) -> "widget"
            EntersPromise.DeleteHockey(ReportFunction.MEDIA_FILE, context) -> "file"
            EntersPromise.DeleteHockey(ReportFunction.YOUTUBE_CLEAN, context) -> "youtube"
            EntersPromise.DeleteHockey(ReportFunction.SENSITIVE_PERMISSIONS, context) -> "sensitive_permissions"
            else -> ""
        }

        if (report.isNotEmpty()) {
            // Identical to logClickEvent except for the first argument, which is 30 here and 31
            // there.
            VoltsEncoded.SonSubgroups(30, functionName = report)
        }
    }
}
