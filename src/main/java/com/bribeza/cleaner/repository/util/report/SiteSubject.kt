/*
 * Sends debug_cleaner_resident_notifi with the name under exception_name, as_size under
 * actions_size and re_time under refresh_time, all three always written, through
 * ExactProlog.DeleteHockey_4.SonSubgroups.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object SiteSubject {

    fun report(name : String, as_size: Int, re_time: Int) {
        val bundle = Bundle()
        bundle.putString("exception_name", name)
        bundle.putInt("actions_size", as_size)
        bundle.putInt("refresh_time", re_time)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "debug_cleaner_resident_notifi", bundle)
    }
}
