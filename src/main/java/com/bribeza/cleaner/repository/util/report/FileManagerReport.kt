/*
 * Reports file-manager steps under UD_FILE_MANAGER_INFO. report always puts fman_action and
 * entrance, then adds file type, total amount and duration only for the actions that use them, and
 * passes the bundle to ExactProlog. DeleteHockey and SonSubgroups are aliases that forward every
 * argument to report.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import android.text.TextUtils

import com.bribeza.base.app.BaseApplication

object FileManagerReport {

    object Action {

        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_30 = 30
        const val ACTION_31 = 31
        const val ACTION_32 = 32
        const val ACTION_33 = 33
        const val ACTION_34 = 34
        const val ACTION_40 = 40
        const val ACTION_41 = 41
        const val ACTION_50 = 50
        const val ACTION_51 = 51
        const val ACTION_52 = 52
        const val ACTION_60 = 60
        const val ACTION_70 = 70
        const val ACTION_75 = 75
    }

    /**
     * 文件类型只在 action 位于 40..75 且 mediaType 非空时上报
     */
    fun report(action: Int, from: String, mediaType: String = "", totalAmount: Long = 0L, duration: Long = 0L) {
        val bundle = Bundle()
        bundle.putInt("fman_action", action)
        // The range is inclusive, so it covers 40, 41, 50, 51, 52, 60, 70 and 75. Action 30 with
        // mediaType "image" reports no file type, while action 75 with "image" does.
        if (action in 40..75 && !TextUtils.isEmpty(mediaType)) {
            bundle.putString("fman_file_type", mediaType)
        }
        // Action 30 gets both amount and duration, 51 gets the amount only, and 70 gets the
        // duration only (next check).
        if (action == FileManagerReport.Action.ACTION_30 || action == FileManagerReport.Action.ACTION_51) {
            bundle.putLong("fman_total_amount", totalAmount)
        }
        if (action == FileManagerReport.Action.ACTION_30 || action == FileManagerReport.Action.ACTION_70) {
            bundle.putLong("fman_duration", duration)
        }
        // entrance is always put, even when empty.
        bundle.putString("entrance", from)
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.UD_FILE_MANAGER_INFO,
            bundle
        )
    }

    // The names the callers use
    val DeleteHockey get() = this
    /**
     * Same defaults as report, so leaving out the optional arguments still gives "" and 0L.
     */
    fun DeleteHockey(action: Int, from: String, mediaType: String = "", totalAmount: Long = 0L, duration: Long = 0L) = report(action, from, mediaType, totalAmount, duration)
    fun SonSubgroups(action: Int, from: String, mediaType: String = "", totalAmount: Long = 0L, duration: Long = 0L) = report(action, from, mediaType, totalAmount, duration)
}
