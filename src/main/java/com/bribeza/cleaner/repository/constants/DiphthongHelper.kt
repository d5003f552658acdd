/*
 * Defines string identifiers, mostly event_ names paired with a param_ name that shares the same
 * suffix, such as event_check_result with param_check_result.
 */
package com.bribeza.cleaner.repository.constants

internal object DiphthongHelper {
    const val eventCheckResult = "event_check_result"
    const val paramCheckResult = "param_check_result"
    const val eventHideCheckBack = "event_hide_check_back"
    const val paramHideCheckBack = "param_hide_check_back"
    const val eventClickMoreTool = "event_click_more_tool"
    const val paramClickMoreTool = "param_click_more_tool"
    /**
     * paramFloatWindowState breaks that pattern: change_float_window against float_window_state.
     */
    const val eventChangeFloatWindow = "event_change_float_window"
    const val paramFloatWindowState = "param_float_window_state"
    /**
     * The complete and restore use-function events both share the single paramUseFunction key, so
     * neither has a param_ name of its own.
     */
    const val eventUseFunctionComplete = "event_use_function_complete"
    const val eventUseFunctionRestore = "event_use_function_restore"
    const val paramUseFunction = "param_use_function"

    const val eventShowPerGuide = "event_show_per_guide"
    const val paramShowPerGuide = "param_show_per_guide"

    const val paramShowStar = "param_show_star"
    const val eventShowStar = "event_show_star"

    const val eventMediaChangeToolBar = "event_media_change_tool_bar"
    const val paramMediaShowToolBar = "param_media_show_tool_bar"

    const val paramCancelDialogShow = "param_cancel_dialog_show"
    const val eventCancelDialogShow = "event_cancel_dialog_show"

    /**
     * These last four have no param_ partner, and batterySaverAutoNavigate also lacks the event_
     * prefix.
     */
    const val eventAbTestUpdate = "event_ab_test_update"
    const val batterySaverAutoNavigate = "battery_saver_auto_navigate"
    const val eventUpdateMainFunctionList="event_update_main_function_list"
    const val eventJunkClean="event_junk_clean"
}
