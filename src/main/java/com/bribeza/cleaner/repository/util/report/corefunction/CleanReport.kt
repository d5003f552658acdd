/*
 * Sends one "ud_clean_info" event per call. report always puts the numeric action and the
 * "entrance" source in a Bundle, and adds amounts and duration only for certain action codes. It
 * then hands the Bundle to ExactProlog.DeleteHockey_4.SonSubgroups with the value from
 * BaseApplication.DirectoriesCoder.DeleteHockey(). DeleteHockey, SonSubgroups and reportBack all
 * forward to report.
 */
package com.bribeza.cleaner.repository.util.report.corefunction

import android.os.Bundle

import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.repository.util.report.ExactProlog

object CleanReport {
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

    /**
     * @param action Clean action
     * @param from Clean action source
     */
    fun report(action: Int, from: String, totalAmount: Long = 0, duration: Long = 0, otherAmount: Long = 0) {
        val bundle = Bundle().apply {
            putInt("clean_action", action)
            // Example: action 30 with total 500, other 20 and duration 1200 writes all three
            // longs. Action 31 writes only the two amounts. Action 50 writes only the duration.
            // Action 10 writes neither, so values passed with it are dropped.
            if (action == Actions.ACTION_30 || action == Actions.ACTION_31) {
                putLong("clean_total_amount", totalAmount)
                putLong("clean_other_amount", otherAmount)
            }
            if (action == Actions.ACTION_30 || action == Actions.ACTION_50) {
                putLong("clean_duration", duration)
            }
            putString("entrance", from)
        }

        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_clean_info", bundle
        )
    }

    // The names the callers use
    fun DeleteHockey(action: Int, from: String, totalAmount: Long = 0, duration: Long = 0, otherAmount: Long = 0) = report(action, from, totalAmount, duration, otherAmount)

    fun SonSubgroups(action: Int, from: String, totalAmount: Long = 0, duration: Long = 0, otherAmount: Long = 0) =
        report(action, from, totalAmount, duration, otherAmount)

    /**
     * Amounts and duration stay at 0, so reportBack(30, …) records zeros for all three.
     */
    fun reportBack(action: Int, origin: String) = report(action, origin)
}
