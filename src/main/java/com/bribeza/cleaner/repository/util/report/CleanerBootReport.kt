/*
 * Logs debug_cleaner_boot events with an action code, and adds the state flag only for action 10.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object CleanerBootReport {
    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
    }

    /**
     * For action 20 the state argument is ignored, so its false default never reaches the bundle.
     */
    fun report(action: Int,state:Boolean = false) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        if(action == Action.ACTION_10){
            bundle.putBoolean("state",state)
        }
        ReportUtils.logEvent(BaseApplication.getContext(),"debug_cleaner_boot",bundle)
    }

    // The names the callers use
    val DeleteHockey get() = this
    fun DeleteHockey(action: Int,state:Boolean = false) = report(action, state)
}
