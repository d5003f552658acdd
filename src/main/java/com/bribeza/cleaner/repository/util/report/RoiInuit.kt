/*
 * Sends a positive height under debug_cleaner_banner_height through
 * ExactProlog.DeleteHockey_4.SonSubgroups, while a zero or negative height returns early and
 * nothing is sent.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object RoiInuit {

    fun report(h: Int) {
        if (h <= 0) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("height", h)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "debug_cleaner_banner_height", bundle)
    }
}
