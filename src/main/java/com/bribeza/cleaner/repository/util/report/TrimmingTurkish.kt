/*
 * Sends one row of a ranked app list as um_battery_rank_list. report always writes rank, name and
 * usage under the Key constants and hands the Bundle to ExactProlog.DeleteHockey_4.SonSubgroups,
 * and DeleteHockey forwards its arguments unchanged.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object TrimmingTurkish {

    object Key {
        const val APP_NAME = "app_name"
        const val APP_RANK = "app_rank"
        const val APP_USAGE = "app_usage"
    }

    fun report(rank: Int, name: String, usage: Int) {
        val bundle = Bundle()
        bundle.putInt(Key.APP_RANK, rank)
        bundle.putString(Key.APP_NAME, name)
        bundle.putInt(Key.APP_USAGE, usage)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "um_battery_rank_list", bundle)
    }

    // The names the callers use
    fun DeleteHockey(rank: Int, name: String, usage: Int) = report(rank, name, usage)
}
