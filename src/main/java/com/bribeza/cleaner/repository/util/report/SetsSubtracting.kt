/*
 * Sends one string value under the drawer_scale key as the debug_cleaner_home event through
 * ExactProlog.DeleteHockey_4.SonSubgroups, with no check on the value.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object SetsSubtracting {

    object Key {
        const val DRAWER_SCALE = "drawer_scale"
    }

    fun report(value: String) {
        val bundle = Bundle()
        bundle.putString(Key.DRAWER_SCALE, value)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "debug_cleaner_home", bundle)
    }
}
