/*
 * Sends one "um_notification_info" event carrying an action code, a notification name and a state
 * string chosen from the permanent flag.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object LateSafety {
    fun report(action: Int, name: String, permanent:Boolean) {
        val bundle = Bundle()
        bundle.putInt(Key.NOTIF_ACTION, action)
        bundle.putString(Key.NOTIF_TYPE, name)
        // The state key is set on both branches. true writes State.PERMANENT and false writes
        // State.POPUP.
        if (permanent) {
            bundle.putString(Key.NOTIF_STATE, State.PERMANENT)
        } else {
            bundle.putString(Key.NOTIF_STATE, State.POPUP)
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "um_notification_info", bundle)
    }

    object Key {
        const val NOTIF_TYPE = "notif_type"
        const val NOTIF_ACTION = "notif_action"
        const val NOTIF_STATE = "notif_state"
    }

    object State {
        const val PERMANENT = "permanent"
        const val POPUP = "popup"
    }

    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_30 = 30
        const val ACTION_31 = 31
    }

    // The names the callers use
    val DeleteHockey get() = this
    /**
     * This forwards to report. The DeleteHockey property declared above returns this object
     * itself, so LateSafety.DeleteHockey.DeleteHockey(...) reaches the same function.
     */
    fun DeleteHockey(action: Int, name: String, permanent: Boolean) = report(action, name, permanent)
}
