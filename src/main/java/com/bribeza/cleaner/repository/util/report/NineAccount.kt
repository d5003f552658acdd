/*
 * Sends a "debug_cleaner_ignore_app_open" event that names an app-open case and carries a boolean
 * derived from that name. The flag comes from a fixed list inside report, never from the caller.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object NineAccount {
    object Key {
        const val ACTION = "action"
        const val IS_IGNORE = "is_ignore"
    }
    /**
     * These name the two boolean values that report writes under Key.IS_IGNORE.
     */
    object Flag {
        const val TRUE_VALUE = true
        const val FALSE_VALUE = false
    }
    object IgnoredApp {
        const val HOT_START = "hot_start"
        const val COLD_START = "cold_start"
        const val PER_ONE_CLICK = "per_one_click"
        const val NOTIFICATION_JUMP_FUNCTION = "notification_jump_function"
        const val NO_NET_JUMP_SYSTEM = "no_net_jump_system"
        const val FLOAT_WINDOW_JUMP_FUNCTION = "float_window_jump_function"
        const val BIG_FILE_JUMP_SETTING = "big_file_jump_setting"
        const val BAT_MODE_JUMP_SETTING = "bat_mode_jump_setting"
        const val BAT_CHARGING_JUMP_SETTINGS = "bat_charging_jump_settings"
    }
    fun report(name: String) {
        val bundle = Bundle()
        bundle.putString(Key.ACTION, name)
        // Exactly three names map to is_ignore true: per_one_click, notification_jump_function and
        // cold_start. Every other string maps to false, including the remaining IgnoredApp
        // constants and unknown values; for example, "hot_start" gives false.
        when(name) {
            IgnoredApp.PER_ONE_CLICK,
            IgnoredApp.NOTIFICATION_JUMP_FUNCTION,
            IgnoredApp.COLD_START -> {
                bundle.putBoolean(Key.IS_IGNORE, Flag.TRUE_VALUE)
            }
            else -> {
                bundle.putBoolean(Key.IS_IGNORE, Flag.FALSE_VALUE)
            }
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "debug_cleaner_ignore_app_open", bundle)
    }

    // The names the callers use
    fun DeleteHockey(name: String) = report(name)
}
