/*
 * Reports which A/B group is active by putting a one-key bundle under DEBUG_CLEANER_ABTEST_STATE
 * and passing it to ExactProlog.DeleteHockey_4.SonSubgroups. The DeleteHockey members are aliases
 * for the object and for report.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

/**
 * 上报 AB 分组：A 组上报 state=a，B 组上报 state=b
 */
object AbTestReport {

    fun report(groupA: Boolean) {
        val bundle = Bundle()
        if (groupA) {
            bundle.putString("state", "a")
        } else {
            bundle.putString("state", "b")
        }
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.DEBUG_CLEANER_ABTEST_STATE,
            bundle
        )
    }

    // The names the callers use
    val DeleteHockey get() = this
    /**
     * Delegates straight to report. Since the DeleteHockey property returns this object,
     * AbTestReport.DeleteHockey.DeleteHockey(flag) also lands here.
     */
    fun DeleteHockey(groupA: Boolean) = report(groupA)
}
