/*
 * Puts the action code under guide_action and hands the ud_guide_window Bundle to
 * ExactProlog.DeleteHockey_4.SonSubgroups, and report accepts any Int, not only the Action
 * constants.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

/**
 * 提示窗case
 *
 */
object SharpnessLobe {

    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_21 = 21
    }

    fun report(action: Int) {
        val bundle = Bundle()
        bundle.putInt("guide_action", action)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_guide_window", bundle)
    }
}
