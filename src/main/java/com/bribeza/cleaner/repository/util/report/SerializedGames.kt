/*
 * Builds a Bundle for the ud_floating_info event, with floating_action always set, and hands it to
 * ExactProlog.DeleteHockey_4.SonSubgroups; SonSubgroups forwards its arguments to report
 * unchanged.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object SerializedGames {

    fun report(action: Int, floatType: Boolean? = null, enter: String? = null) {
        val bundle = Bundle()
        bundle.putInt("floating_action", action)
        // floating_type is stored as 1 or 0 only for actions 20, 30, 40 and 50 when floatType is
        // non-null, so ACTION_21 or a null flag leaves it out.
        if((action == Action.ACTION_20 || action == Action.ACTION_30
                        || action == Action.ACTION_40 || action == Action.ACTION_50) && floatType != null) {
            bundle.putInt("floating_type", if (floatType) 1 else 0)
        }
        // Only ACTION_100 carries the entrance, and it is written even when enter is null.
        if (action == Action.ACTION_100) {
            bundle.putString("floating_entrance", enter)
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_floating_info", bundle)
    }

    object Action {
        const val ACTION_0 = 0
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_21 = 21
        const val ACTION_30 = 30
        const val ACTION_40 = 40
        const val ACTION_50 = 50
        // Reports the floating entrance
        const val ACTION_100 = 100
    }

    // The names the callers use
    fun SonSubgroups(action: Int, floatType: Boolean? = null, enter: String? = null) = report(action, floatType, enter)
}
