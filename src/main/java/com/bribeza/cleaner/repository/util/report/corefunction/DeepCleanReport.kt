/*
 * Sends one "ud_deep_clean_info" event per call, in the same way as the normal clean report.
 * Action, amount and duration keys carry a "dpclean_" prefix, while "entrance" keeps the same key.
 * Amounts go in only for actions 30 and 31, and duration only for 30 and 50. DeleteHockey and
 * SonSubgroups forward to report unchanged.
 */
package com.bribeza.cleaner.repository.util.report.corefunction

import android.os.Bundle

import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.repository.util.report.ExactProlog

object DeepCleanReport {
    object Actions {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_30 = 30
        const val ACTION_31 = 31
        const val ACTION_32 = 32
        const val ACTION_33 = 33
        const val ACTION_40 = 40
        const val ACTION_50 = 50
        const val ACTION_55 = 55
    }

    fun report(action: Int, from: String, totalAmount: Long = 0, duration: Long = 0, otherAmount: Long = 0) {
        val bundle = Bundle().apply {
            putInt("dpclean_action", action)
            // Example: action 31 with total 800 and other 0 writes both amounts and no duration.
            // Action 20 writes only the action and entrance.
            if (action == Actions.ACTION_30 || action == Actions.ACTION_31) {
                putLong("dpclean_total_amount", totalAmount)
                putLong("dpclean_other_amount", otherAmount)
            }
            if (action == Actions.ACTION_30 || action == Actions.ACTION_50) {
                putLong("dpclean_duration", duration)
            }
            putString("entrance", from)
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_deep_clean_info", bundle
        )
    }

    // The names the callers use
    fun DeleteHockey(action: Int, from: String, totalAmount: Long = 0, duration: Long = 0, otherAmount: Long = 0) = report(action, from, totalAmount, duration, otherAmount)

    fun SonSubgroups(action: Int, from: String, totalAmount: Long = 0, duration: Long = 0, otherAmount: Long = 0) =
        report(action, from, totalAmount, duration, otherAmount)
}
