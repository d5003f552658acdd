/*
 * Sends ud_battery_mode_info with one parameter, bat_action, holding the action code exactly as
 * given.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object BatteryModeReport {
    object Action {
        const val ACTION_20 = 20
        const val ACTION_30 = 30
        const val ACTION_31 = 31
        const val ACTION_40 = 40
        const val ACTION_41 = 41
        const val ACTION_42 = 42
        const val ACTION_50 = 50
    }

    /**
     * 参数见上面
     */
    fun report(action: Int) {
        val bundle = Bundle()
        bundle.putInt("bat_action", action)
        ReportUtils.logEvent(BaseApplication.getContext(), "ud_battery_mode_info", bundle)
    }

    // The names the callers use
    val DeleteHockey get() = this
    /**
     * Does the same as report. The DeleteHockey property returns this object itself, so both paths
     * log identically.
     */
    fun DeleteHockey(action: Int) = report(action)
}
