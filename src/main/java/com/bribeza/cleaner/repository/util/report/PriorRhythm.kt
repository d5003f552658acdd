/*
 * Builds a Bundle for a widget event named ud_widget_info and hands it, with the value from
 * BaseApplication.DirectoriesCoder.DeleteHockey(), to ExactProlog.DeleteHockey_4.SonSubgroups. The
 * Action, Feature and Size constants supply the values that callers pass. DeleteHockey returns the
 * object itself, and SonSubgroups forwards every argument unchanged, so both reach the same report
 * call.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object PriorRhythm {

    object Action {
        // Only this action reports the quick tools entrance
        const val QUICK_TOOLS = 0
        const val ACTION_10 = 10
        const val ACTION_30 = 30
        const val ACTION_31 = 31
        const val ACTION_32 = 32
        const val ACTION_50 = 50
        const val ACTION_70 = 70
        const val ACTION_71 = 71
        const val ACTION_60 = 60

        const val ACTION_40 = 40
    }

    object Feature {
        const val BOOST = "boost"
        const val CLEAN = "clean"
        const val COOLER = "cooler"
        const val BUNDLE = "bundle"
    }

    object Size {
        const val FOUR_BY_TWO = "4x2"
        const val FOUR_BY_ONE = "4x1"
    }

    /**
     * widget_action is always written, while an empty type or size and a null error code or
     * message are left out; report(ACTION_10, Feature.CLEAN) yields only widget_action and
     * widget_type.
     */
    fun report(action: Int, type: String = "", size: String = "", errorCode: Int? = null, errorMsg: String? = null, enter: String? = null) {
        val bundle = Bundle()
        bundle.putInt("widget_action", action)
        if (type.isNotEmpty()) {
            bundle.putString("widget_type", type)
        }
        if (size.isNotEmpty()) {
            bundle.putString("widget_size", size)
        }
        if (errorCode != null) {
            bundle.putInt("widget_error_code", errorCode)
        }
        if (errorMsg != null) {
            bundle.putString("widget_error_msg", errorMsg)
        }
        // The entrance key is written only for action 0, and it is put even when enter is null.
        if (action == Action.QUICK_TOOLS) {
            bundle.putString("quicktools_entrance", enter)
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_widget_info", bundle)
    }

    // The names the callers use
    val DeleteHockey get() = this
    fun SonSubgroups(action: Int, type: String = "", size: String = "", errorCode: Int? = null, errorMsg: String? = null, enter: String? = null) = report(action, type, size, errorCode, errorMsg, enter)
}
