/*
 * Holds the string keys and action values that intents carry for notification refreshes, service
 * start requests and messages between the main and background processes; both sides must use these
 * exact strings for a lookup or action match to succeed.
 */
package com.bribeza.cleaner.util.notify

object NotifyExtras {
    /** 通知id **/
    const val NOTIFY_ID = "notifyId"
    /** notification value **/
    const val NOTIFICATION_VALUE_EXTRA = "android.intent.notify.notification.value"
    /** 刷新信息的flag **/
    const val UPDATE_TYPE = "update_type"
    /** 刷新信息中参数 **/
    const val CPU = "cpu"
    /**
     * Further parameter keys for the refresh information, used alongside CPU.
     */
    const val PHONE = "phone"
    const val CLEAN = "clean"
    const val COOLER_PARAM = "cooler_param"
    /** 启动service的 action **/
    const val START_ACTION = "start_action"
    /** 启动降温 **/
    const val START_COOLER = "start_cooler"
    /** 启动手机加速 **/
    const val START_PHONE_BOOST = "start_phone_boost"
    /** 关闭app **/
    const val START_KILL_PROCESS = "start_kill_process"
    /** 白名单 **/
    const val START_WHITE_LIST = "start_white_list"
    /** 主进程发送后台进程引导的ACTION **/
    const val MAIN_PROCESS_ACTION = "com.video.cleaner.android.intent.notify.main.process"
    /** 后台进程发送主进程启动相关操作的ACTION **/
    const val SUB_PROCESS_ACTION = "com.video.cleanerandroid.intent.notify.sub.process"
    /** 传递启动方法名 **/
    const val START_FUN_NAME = "start_fun_name"
    /** 白名单流程完成 **/
    const val WHITE_LIST_OK = "white_list_ok"
    /** kill进程流程完成 **/
    const val KILL_PROCESS_OK = "kill_process_ok"
}
