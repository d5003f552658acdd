/*
 * Builds a Bundle for the ud_result_page_info event and hands it to
 * ExactProlog.DeleteHockey_4.SonSubgroups. Source and Channel hold string values for callers, Mode
 * gives the two values of the special flag, and Key names the Bundle entries. report writes the
 * action, page type, special flag and entrance on every call, and DeleteHockey forwards to it
 * unchanged.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object TsLoader {

    object Source {
        const val CLEAN = "clean"
        const val COOLER = "cooler"
        const val BOOST = "boost"
        const val FMAN = "fman"
        const val BAT = "bat"
        const val WIDGET = "widget"
        const val FLOATING = "floating"
        const val AMAN = "aman"

        const val DPCLEAN = "dpclean"
        const val DPBOOST = "dpboost"
        const val ST = "st"
        const val YOUTUBE_CLEAN = "youtube_clean"
        const val VAULT = "vault"
    }

    object Channel {
        const val BOOST = "boost"
        const val CLEAN = "clean"
        const val COOLER = "cooler"
        const val BAT = "bat"
        const val GAME_BOOST = "game_boost"
        const val YOUTUBE_CLEAN = "youtube_clean"
        const val BAT_RANK = "bat_rank"

        const val DPCLEAN = "dpclean"
        const val DPBOOST = "dpboost"
        const val FMAN = "fman"
        const val SIMG = "simg"
    }

    object Mode {
        const val NORMAL = "normal"
        const val SPECIAL = "special"
    }

    object Action {
        const val ACTION_10 = 10
        const val ACTION_11 = 11
        const val ACTION_12 = 12
        // Reports the function type
        const val ACTION_20 = 20
        const val ACTION_30 = 30
    }

    /**
     * 参数
     */
    object Key {
        const val RESULT_IS_SPECIAL = "result_is_special"
        const val RESULT_PAGE_TYPE = "result_page_type"
        const val ENTRANCE = "entrance"
        const val RESULT_FUNCTION_TYPE = "result_function_type"
        const val RESULT_ACTION = "result_action"
    }

    /**
     * The Boolean isSpecial is stored as the string special or normal, not as a boolean, so
     * result_is_special always holds text.
     */
    fun report(action: Int, type: String, isSpecial: Boolean, funType: String = "", entrance: String) {
        val bundle = Bundle()
        bundle.putInt(Key.RESULT_ACTION, action)
        bundle.putString(Key.RESULT_PAGE_TYPE, type)
        if (isSpecial) {
            bundle.putString(Key.RESULT_IS_SPECIAL, Mode.SPECIAL)
        } else {
            bundle.putString(Key.RESULT_IS_SPECIAL, Mode.NORMAL)
        }
        // funType is written only for ACTION_20, and then even as the empty default, while
        // report(ACTION_10, ..., funType = "clean") drops it.
        if (action == Action.ACTION_20) {
            bundle.putString(Key.RESULT_FUNCTION_TYPE, funType)
        }
        bundle.putString(Key.ENTRANCE, entrance)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_result_page_info", bundle)
    }

    // The names the callers use
    fun DeleteHockey(action: Int, type: String, isSpecial: Boolean, funType: String = "", entrance: String) = report(action, type, isSpecial, funType, entrance)
}
