/*
 * Reports deep-boost steps under UD_DEEP_BOOST_INFO. report always puts the action code and
 * entrance. Duration and total amount are added only for the actions that carry them, and the
 * bundle goes to ExactProlog. SonSubgroups is an alias with renamed parameters.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object DeepBoostReport {

    object Key {
        const val DPBOOST_ACTION = "dpboost_action"
        const val DPBOOST_DURATION = "dpboost_duration"
        const val DPBOOST_TOTAL_AMOUNT = "dpboost_total_amount"
        const val ENTRANCE = "entrance"
    }

    object Action {
        const val ACTION_10 = 10
        const val ACTION_30 = 30
        const val ACTION_40 = 40
        const val ACTION_41 = 41
        const val ACTION_42 = 42
        const val ACTION_43 = 43
        const val ACTION_50 = 50
        const val ACTION_60 = 60
        const val ACTION_65 = 65
    }

    /**
     * duration and totalAmount default to 0. So a caller that leaves them out for an action that
     * carries them, such as 40, reports 0 rather than omitting the key.
     */
    fun report(action: Int, duration: Long = 0L, enter: String, totalAmount: Long = 0L) {
        val bundle = Bundle()
        bundle.putInt(DeepBoostReport.Key.DPBOOST_ACTION, action)
        // Only actions 40, 43 and 60 get a duration. For example, action 41 with duration 500
        // drops the 500 and keeps only its total amount.
        if (action == DeepBoostReport.Action.ACTION_40 || action == DeepBoostReport.Action.ACTION_43
            || action == DeepBoostReport.Action.ACTION_60
        ) {
            bundle.putLong(
                DeepBoostReport.Key.DPBOOST_DURATION, duration
            )
        }
        // Action 40 is the only code that carries both duration and total amount. Action 41
        // carries the amount alone.
        if (action == DeepBoostReport.Action.ACTION_40 || action == DeepBoostReport.Action.ACTION_41) {
            bundle.putLong(
                DeepBoostReport.Key.DPBOOST_TOTAL_AMOUNT, totalAmount
            )
        }
        // entrance is put even when it is an empty string.
        bundle.putString(DeepBoostReport.Key.ENTRANCE, enter)
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.UD_DEEP_BOOST_INFO,
            bundle
        )
    }

    // The name the deep-boost scan uses
    fun SonSubgroups(action: Int, actualDurationMs: Long = 0L, sessionMode: String, totalAmount: Long = 0L) =
        report(action, actualDurationMs, sessionMode, totalAmount)
}
