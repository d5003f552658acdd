/*
 * Sends "debug_cleaner_check_native" with visible encoded as 1 or 0, but only when
 * TrimmingTurkish.DeleteHockey.SonSubgroups() returns true. Otherwise the call does nothing.
 */
package com.bribeza.cleaner.repository.util.report.debug

import android.os.Bundle

import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.repository.data.cache.TrimmingTurkish
import com.bribeza.cleaner.repository.util.report.ExactProlog

object DebugReport {

    fun report(visible: Boolean) {
        if (TrimmingTurkish.DeleteHockey.SonSubgroups()) {
            val bundle = Bundle().apply {
                putInt("visible", if (visible) 1 else 0)
            }
            ExactProlog.DeleteHockey_4.SonSubgroups(
                BaseApplication.DirectoriesCoder.DeleteHockey(),
                "debug_cleaner_check_native",
                bundle
            )
        }
    }

    // The names the callers use
    val DeleteHockey get() = this
    fun DeleteHockey(visible: Boolean) = report(visible)
}
