/*
 * Builds one "ud_permission_list_info" event from a permission action code and hands the Bundle to
 * ExactProlog.DeleteHockey_4.SonSubgroups.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object InferNative {
    fun report(action: Int, type:String = "", status:Int = 0) {
        val bundle = Bundle()
        bundle.putInt("permission_action", action)
        // Only actions 11 and 13 write the type and status, and they use the defaults "" and 0
        // when the caller omits them. Every other action drops both arguments even if they are
        // passed.
        if (action == 11 || action == 13) {
            bundle.putString("permission_type", type)
            bundle.putInt("permission_status", status)
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_permission_list_info", bundle)
    }

    object Action {
        const val ACTION_10 = 10
        const val ACTION_11 = 11
        const val ACTION_12 = 12
        const val ACTION_13 = 13
        const val ACTION_15 = 15
    }

    /**
     * These are string values for the type argument. report never checks that the given string is
     * one of them.
     */
    object Type {
        const val FILE = "file"
        const val NOTIFICATION = "notification"
        const val SYSTEM = "system"
        const val WINDOW = "window"
        const val APP_DATA = "app_data"
    }

    // The names the callers use
    fun DeleteHockey(action: Int, type:String = "", status:Int = 0) = report(action, type, status)
    fun SonSubgroups(action: Int, type:String = "", status:Int = 0) = report(action, type, status)
}
