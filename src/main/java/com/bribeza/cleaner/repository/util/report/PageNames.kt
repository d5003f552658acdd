/*
 * Holds string labels for screens and launch points, such as home, widget, notifications and
 * dialogs. They are the kind of value the report objects accept as a from or entrance string.
 */
package com.bribeza.cleaner.repository.util.report

object PageNames {
    const val REPORT = "report"
    const val FIRST_GUIDE = "first_guide"
    const val HOME = "home"
    const val RESULT = "result"
    const val TOOL = "tool"
    const val BUBBLE = "bubble"
    const val WIDGET = "widget"
    const val DESKTOP = "desktop"
    const val START_TOP_ICON = "start_top_icon"
    const val START_BOTTOM = "start_bottom"
    const val START_TOP = "start_top"
    const val START_TOP_BUBBLE = "start_top_bubble"
    const val NOTIFY_PERMANENT = "notify_permanent"
    const val NOTIFY_POPUP = "notify_popup"
    const val QUICKTOOLS = "quicktools"
    const val FCM = "fcm"
    const val REMIND_DIALOG = "remind_dialog"
}
