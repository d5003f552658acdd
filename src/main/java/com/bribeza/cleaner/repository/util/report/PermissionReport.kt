package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object PermissionReport {

    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_21 = 21
        const val ACTION_30 = 30
    }

    /**
     * Sends permission_action under UD_PERMISSION_WINDOW. Any int is passed through, not only the
     * Action constants.
     */
    fun report(action: Int) {
        val bundle = Bundle()
        bundle.putInt("permission_action", action)
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.UD_PERMISSION_WINDOW,
            bundle
        )
    }
}
