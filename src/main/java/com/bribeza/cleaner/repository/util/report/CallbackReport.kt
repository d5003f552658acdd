/*
 * Sends "funnel" events. report puts the action string under "callback_event" in a Bundle, then
 * passes it to ExactProlog.DeleteHockey_4.SonSubgroups with the value from
 * BaseApplication.DirectoriesCoder.DeleteHockey() and the event name. The Events constants are
 * action strings for callers, and DeleteHockey forwards to report.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object CallbackReport {

    fun report(action: String) {
        val bundle = Bundle().apply {
            // The action is the bundle's only entry, so funnel events differ only by this string.
            putString("callback_event", action)
        }

        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            "funnel",
            bundle
        )
    }

    /**
     * report takes any string, so these constants are not enforced.
     */
    object Events {
        const val MAIN_INFO = "cleaner_main_info"

        const val CLICK_MAIN_BUTTON = "cleaner_click_main_button"
        const val CLICK_TOOL_BUTTON = "cleaner_click_tool_button"

        const val CLEAN_START = "cleaner_clean_start"
        const val CLEAN_SUCCESS = "cleaner_clean_success"
        const val CLEAN_JUNK_INFO = "cleaner_clean_junk_info"
        const val CLEAN_AUTH = "cleaner_clean_auth"
        const val APP_OPEN = "cleaner_app_open"

        const val FMAN_INFO = "cleaner_fman_info"
        const val FMAN_AUTH = "cleaner_fman_auth"
        const val FMAN_START = "cleaner_fman_start"
        const val FMAN_CLEAN_START = "cleaner_fman_clean_start"
        const val FMAN_CLEAN_SUCCESS = "cleaner_fman_clean_success"

        const val COOLER_START = "cleaner_cooler_start"
        const val COOLER_SUCCESS = "cleaner_cooler_success"

        const val BOOST_START = "cleaner_boost_start"
        const val BOOST_SUCCESS = "cleaner_boost_success"

        const val BAT_START = "cleaner_bat_start"
        const val BAT_SAVE_INFO = "cleaner_bat_save_info"
        const val BAT_SUCCESS = "cleaner_bat_success"
    }

    // The names the callers use
    fun DeleteHockey(action: String) = report(action)
}
