/*
 * Records a single "ud_main_click" event that carries one click name. Click lists the names as
 * constants, and report sends whichever non-empty string it receives. report puts the string under
 * "click" and hands the Bundle to ExactProlog.DeleteHockey_4.SonSubgroups, together with the value
 * from BaseApplication.DirectoriesCoder.DeleteHockey(). The DeleteHockey alias adds nothing.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object LevelUnderage {
    /**
     * These are string values for the click argument, and several share prefixes such as "report_"
     * or "swipe_to_". report sends the passed string verbatim and never checks it against this
     * list.
     */
    object Click {
        const val HOME = "home"
        const val SIDEBAR = "sidebar"
        const val SIDEBAR_TOOL = "sidebar_tool"
        const val TOOL = "tool"
        const val QUICK_TOOLS = "quick_tools"
        const val JUNK_CLEAN_TOP = "junk_clean_top"
        const val CPU_COOLER_TOP = "cpu_cooler_top"
        const val PHONE_BOOST_TOP = "phone_boost_top"
        const val BATTERY_SAVER_TOP = "battery_saver_top"
        const val PHONE_BOOST = "phone_boost"
        const val JUNK_CLEAN = "junk_clean"
        const val DEEP_CLEAN = "deep_clean"
        const val YOUTUBE_CLEAN = "youtube_clean"
        const val WIDGET_ENTRANCE = "widget_entrance"
        const val WIDGET_ENTRANCE_TOOL = "widget_entrance_tool"
        const val NOTIFICATION_CLEAN = "notification_clean"
        const val APP_UNINSTALL = "app_uninstall"
        const val APP_CLEAN = "app_clean"
        const val APP_MANAGER = "app_manager"
        const val CPU_COOLER = "cpu_cooler"
        const val GAME_BOOST = "game_boost"
        const val NETWORK_SPEED = "network_speed"
        const val DEEP_BOOST = "deep_boost"
        const val BATTERY_SAVER = "battery_saver"
        const val BAT_INFO = "bat_info"
        const val BAT_USAGE = "bat_usage"
        const val BAT_MODE = "bat_mode"
        const val PRIVACY_VAULT = "privacy_vault"
        const val ANTIVIRUS_SCAN = "antivirus_scan"
        const val LARGE_FILES = "large_files"
        const val LARGE_FILES_TOP = "large_files_top"
        const val REPORT = "report"
        const val REPORT_BOOST = "report_boost"
        const val REPORT_CLEAN = "report_clean"
        const val REPORT_BATTERY = "report_battery"
        const val REPORT_FILE = "report_file"
        const val REPORT_BUBBLE = "report_bubble"
        const val SWIPE_TO_REPORT = "swipe_to_report"
        const val SWIPE_TO_HOME = "swipe_to_home"
        const val SWIPE_TO_TOOL = "swipe_to_tool"
        const val START_TIPS = "start_tips"
        const val REPORT_WIDGET = "report_widget"
        const val REPORT_YOUTUBE = "report_youtube"
        const val REPORT_SENSITIVE_PERMISSIONS = "report_sensitive_permissions"
        const val REPORT_PERMISSIONS_LIST = "report_permissions_list"
    }

    fun report(clickName: String) {
        // This guard returns before any Bundle is created, so DeleteHockey with a zero-length name
        // sends no event. A name made only of spaces has a length above zero and is still sent.
        if (clickName.length == 0) {
            return
        }
        val bundle = Bundle()
        // Only this one key is written, so the event carries nothing but the click name.
        bundle.putString("click", clickName)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_main_click", bundle)
    }

    // The names the callers use
    fun DeleteHockey(clickName: String) = report(clickName)
}
