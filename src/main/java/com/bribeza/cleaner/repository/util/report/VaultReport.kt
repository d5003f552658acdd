/*
 * Sends ud_vault_info events that carry the vault action code and the entrance the user came from.
 * DeleteHockey forwards its arguments to report unchanged.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object VaultReport {

    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_21 = 21
        const val ACTION_22 = 22
        const val ACTION_30 = 30
        const val ACTION_31 = 31
        const val ACTION_32 = 32
        const val ACTION_33 = 33
        const val ACTION_40 = 40
        const val ACTION_41 = 41
        const val ACTION_42 = 42
        const val ACTION_43 = 43
        const val ACTION_50 = 50
        const val ACTION_51 = 51
        const val ACTION_52 = 52
        const val ACTION_60 = 60
        const val ACTION_61 = 61
        const val ACTION_62 = 62
    }

    /**
     * Both fields are added on every call, with no extras that depend on the action. So from is
     * logged even when empty, and the action is not checked against the Action list.
     */
    fun report(action: Int,from:String) {
        val bundle = Bundle()
        bundle.putInt("vault_action", action)
        bundle.putString("entrance",from)
        ReportUtils.logEvent(BaseApplication.getContext(), "ud_vault_info", bundle)
    }

    // The names the callers use
    fun DeleteHockey(action: Int,from:String) = report(action, from)
}
