/*
 * Reports a battery-rank action by putting it as an Int under bat_action and passing the bundle
 * with UD_BATTERY_RANK_INFO to ExactProlog.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object BatteryReport {

    /**
     * These are the known codes, 24 to 28.
     */
    object Action {
        const val ACTION_24 = 24
        const val ACTION_25 = 25
        const val ACTION_26 = 26
        const val ACTION_27 = 27
        const val ACTION_28 = 28
    }

    fun report(action: Int) {
        val bundle = Bundle()
        // report puts any Int here unchecked, so a code outside Action is reported as given.
        bundle.putInt("bat_action", action)
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.UD_BATTERY_RANK_INFO,
            bundle
        )
    }

    // The names the callers use
    fun DeleteHockey(action: Int) = report(action)
}
