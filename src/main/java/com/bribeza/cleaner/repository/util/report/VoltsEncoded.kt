/*
 * Builds a Bundle for the ud_report_info event, with report_action always set, and hands it to
 * ExactProlog.DeleteHockey_4.SonSubgroups. Source holds string values for callers, and
 * SonSubgroups forwards to report unchanged.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object VoltsEncoded {

    object Action {
        const val ACTION_10 = 10

        /**
         * Reports the score
         */
        const val ACTION_20 = 20
        /**
         * Reports the function name, if any
         */
        const val ACTION_30 = 30
        /**
         * Reports the function name, if any
         */
        const val ACTION_31 = 31
    }

    object Source {
        const val BOOST = "boost"
        // widget
        const val WIDGET = "widget"
        const val BUBBLE = "bubble"
        // youtube
        const val YOUTUBE = "youtube"
        const val CLEAN = "clean"
        const val BATTERY = "battery"
        const val PERMISSIONS_LIST = "permissions_list"
        const val FILE = "file"
        const val SENSITIVE_PERMISSIONS = "sensitive_permissions"
    }

    fun report(action: Int, score: Int = 0, functionName: String = "") {
        val bundle = Bundle()
        bundle.putInt("report_action", action)
        // The score is written only for ACTION_20, so the default 0 is recorded if a caller omits
        // it there, and any score is ignored for other actions.
        if (action == Action.ACTION_20) {
            bundle.putInt("report_score", score)
        }
        // The function name is added only for actions 30 and 31 and only when it is non-empty, so
        // report(ACTION_30) sends just report_action.
        if ((action == Action.ACTION_30 || action == Action.ACTION_31) && functionName.isNotEmpty()) {
            bundle.putString("report_function", functionName)
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_report_info", bundle)
    }

    // The names the callers use
    fun SonSubgroups(action: Int, score: Int = 0, functionName: String = "") = report(action, score, functionName)
}
