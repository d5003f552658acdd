/*
 * Sends debug_cleaner_cancel_show with fun_name, status and stay_time always written as a string,
 * a boolean and a long through ExactProlog.DeleteHockey_4.SonSubgroups, and DeleteHockey passes
 * straight through to report.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object TryNotifies {

    fun report(name: String, status: Boolean, stayTime: Long) {
        val bundle = Bundle()
        bundle.putString("fun_name", name)
        bundle.putBoolean("status", status)
        bundle.putLong("stay_time", stayTime)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "debug_cleaner_cancel_show", bundle)
    }

    // The names the callers use
    fun DeleteHockey(name: String, status: Boolean, stayTime: Long) = report(name, status, stayTime)
}
