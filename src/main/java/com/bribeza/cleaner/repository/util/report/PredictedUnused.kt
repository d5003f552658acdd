/*
 * Sends a "ud_net_popups" event whose bundle holds only the action code under "action". Any Int is
 * accepted without checking it against Action.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object PredictedUnused {
    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_21 = 21
    }

    fun report(action: Int) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_net_popups", bundle)
    }

}
