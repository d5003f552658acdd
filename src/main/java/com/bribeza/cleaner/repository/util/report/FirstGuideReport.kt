/*
 * Logs a ud_first_guide_info event that holds only the action code, under the key action.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object FirstGuideReport {
    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_21 = 21
        const val ACTION_22 = 22
        const val ACTION_23 = 23
        const val ACTION_30 = 30
    }

    /**
     * 参数见上面
     */
    fun report(action: Int) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        ReportUtils.logEvent(BaseApplication.getContext(), "ud_first_guide_info", bundle)
    }

    // The names the callers use
    val DeleteHockey get() = this
    /**
     * Does the same as report. The DeleteHockey property returns this object, so both paths log
     * identically.
     */
    fun DeleteHockey(action: Int) = report(action)
}
