/*
 * Builds a Bundle for the ud_battery_saver_info event and hands it to
 * ExactProlog.DeleteHockey_4.SonSubgroups. The Action, Mode and Key constants give the codes, the
 * mode strings and the Bundle keys. report writes bat_action and entrance on every call and adds
 * the mode type or the duration only for its own action.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object RequestProcess {

    object Action {
        const val ACTION_10 = 10
        const val ACTION_14 = 14
        const val ACTION_20 = 20
        const val ACTION_23 = 23
        // Reports the selected mode type
        const val ACTION_22 = 22
        const val ACTION_35 = 35
        const val ACTION_40 = 40

        const val ACTION_15 = 15
        // Reports the duration
        const val ACTION_50 = 50
        const val ACTION_100 = 100
        const val ACTION_101 = 101
        const val ACTION_102 = 102
    }

    object Mode {
        const val ENTRANCE = "entrance"
        const val SLEEP = "sleep"
        const val SIMPLE = "simple"
        const val DEFAULT = "default"
        const val SUPER = "super"

    }

    object Key {
        const val BAT_ACTION = "bat_action"
        const val BAT_MODE_TYPE = "bat_mode_type"
        const val BAT_DURATION = "bat_duration"
    }

    /**
     * The mode type is added only for ACTION_22 with a non-empty type, and the duration only for
     * ACTION_50; for any other action these arguments are ignored.
     */
    fun report(action: Int, type: String = "", duration: Long = 0, enter: String) {
        val bundle = Bundle()
        bundle.putInt(Key.BAT_ACTION, action)
        if (action == Action.ACTION_22 && type.isNotEmpty()) {
            bundle.putString(Key.BAT_MODE_TYPE, type)
        }
        if (action == Action.ACTION_50) {
            bundle.putLong(Key.BAT_DURATION, duration)
        }
        bundle.putString("entrance", enter)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_battery_saver_info", bundle)
    }

    // The names the callers use
    fun SonSubgroups(action: Int, type: String = "", duration: Long = 0, enter: String) = report(action, type, duration, enter)
    /**
     * Passes originSource as the entrance and leaves type empty and duration at 0, so
     * SonSubgroups(ACTION_50, src) records a duration of 0 and SonSubgroups(ACTION_22, src)
     * records no mode type.
     */
    fun SonSubgroups(action: Int, originSource: String) = report(action, enter = originSource)
}
