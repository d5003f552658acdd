/*
 * Lists the event names the report objects pass along with their bundles. Each value is the
 * event's name as sent, so changing a value renames that event. Because these are const val,
 * Kotlin inlines them at each use, and code built against an older value keeps that value until it
 * is recompiled.
 */
package com.bribeza.cleaner.repository.util.report

object ReportEvents {

    const val E_MAIN_ACTION = "e_main_action"

    /** 1.方案上报 **/
    /* 功能弹窗 */
    const val UD_GUIDE_WINDOW = "ud_guide_window"
    /**
     * PermissionReport.report uses this for the permission window.
     */
    const val UD_PERMISSION_WINDOW = "ud_permission_window"
    /* 清理、电量类 */
    const val UD_FIRST_GUIDE_INFO = "ud_first_guide_info"
    const val UD_MAIN_CLICK = "ud_main_click"
    const val UD_REPORT_INFO = "ud_report_info"
    const val UD_DIRECT_CLEAN_INFO = "ud_direct_clean_info"
    const val UD_CLEAN_INFO = "ud_clean_info"
    const val UD_RESULT_PAGE_INFO = "ud_result_page_info"
    const val UD_RESULT_POSITION_INFO = "ud_result_position_info"
    /**
     * DeepBoostReport.report uses this event.
     */
    const val UD_DEEP_BOOST_INFO = "ud_deep_boost_info"
    const val UD_BATTERY_SAVER_INFO = "ud_battery_saver_info"
    /**
     * BatteryReport.report uses this event.
     */
    const val UD_BATTERY_RANK_INFO = "ud_battery_rank_info"
    const val UD_BATTERY_MODE_INFO = "ud_battery_mode_info"
    const val UD_APP_MANAGER_INFO = "ud_app_manager_info"
    const val UD_DEEP_CLEAN_INFO = "ud_deep_clean_info"

    /* 文件、相似类 */
    const val UD_VAULT_INFO = "ud_vault_info"
    /**
     * FileManagerReport.report uses this event.
     */
    const val UD_FILE_MANAGER_INFO = "ud_file_manager_info"
    const val UD_SIMILAR_IMG_INFO = "ud_similar_img_info"
    /* 权限类 */
    const val UD_PERMISSION_LIST_INFO = "ud_permission_list_info"
    /**
     * PermissionReport.reportSensitive passes the same text as a literal rather than this
     * constant, so a change here does not reach that call.
     */
    const val UD_SENSITIVE_PERMISSIONS_INFO = "ud_sensitive_permissions_info"
    const val UD_NOTIFICATION_CLICK = "ud_notification_click"
    const val UD_WIDGET_INFO = "ud_widget_info"
    const val UD_FLOATING_INFO = "ud_floating_info"

    const val UD_NET_POPUPS = "ud_net_popups"

    /* 漏斗上报 */
    const val FUNNEL = "funnel"

    /**
     * 2.UAC 上报
     */
    const val UAC_CLEAN_AUTH = "uac_clean_auth"
    const val UAC_CLEAN_SUCCESS = "uac_clean_success"
    const val UAC_BOOST_SUCCESS = "uac_boost_success"
    const val UAC_BAT_START = "uac_bat_start"
    const val UAC_BAT_SUCCESS = "uac_bat_success"
    const val UAC_COOLER_SUCCESS = "uac_cooler_success"

    /**
     * 3.AB Test 上报
     * */
    const val UM_TEMP_SCAN_DURATION = "um_temp_scan_duration"
    const val UM_TEMP_BOOST_DURATION = "um_temp_boost_duration"
    /**
     * BoostEfficiencyReport.report sends its optimized and available floats under this name.
     */
    const val UM_TEMP_BOOST_EFFICIENCY = "um_temp_boost_efficiency"

    /**
     * 4.Debug Events
     * */
    const val DEBUG_CLEANER_ABTEST_STATE = "debug_cleaner_abtest_state"
    const val DEBUG_CLEANER_HOME = "debug_cleaner_home"
    /**
     * ResultReport.report reports under this debug event.
     */
    const val DEBUG_CLEANER_RESULT_UI = "debug_cleaner_result_ui"
    const val DEBUG_CLEANER_IGNORE_APP_OPEN = "debug_cleaner_ignore_app_open"
    const val DEBUG_CLEANER_BANNER_HEIGHT = "debug_cleaner_banner_height"
    const val DEBUG_CLEANER_RESIDENT_NOTIFI = "debug_cleaner_resident_notifi"
    const val DEBUG_CLEANER_BOOT = "debug_cleaner_boot"
    const val DEBUG_CLEANER_CHECK_NATIVE = "debug_cleaner_check_native"
    const val DEBUG_CLEANER_CANCEL_SHOW = "debug_cleaner_cancel_show"
    const val DEBUG_CLEANER_KILL_PROCESS = "debug_cleaner_kill_process"

    /**
     * 5.UM 上报
     * */
    const val UD_BATTERY_RANK_LIST = "um_battery_rank_list"
    const val UM_NOTIFICATION_INFO = "um_notification_info"
    const val UM_MONITOR_INFO = "um_monitor_info"
}
