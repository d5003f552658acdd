/*
 * Sends one "ud_result_position_info" event in which all four fields are always present: action
 * code, position, result page type and button name.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object MailPrivacy {
    /**
     * report reads only Key, and the Action, Code, Module and Feature sets are not referenced
     * anywhere in this file's code.
     */
    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
    }

    object Key {
        const val POSITION = "position"
        const val BTN_NAME = "btn_name"
        const val RESULT_PAGE_TYPE = "result_page_type"
        const val ACTION = "action"
    }

    object Code {
        const val CODE_1 = 1
    }

    object Module {
        const val COOLER = "cooler"
        const val BOOST = "boost"
        const val CLEAN = "clean"
        const val BAT = "bat"
        const val DPCLEAN = "dpclean"
        const val DPBOOST = "dpboost"
        const val SIMG = "simg"
        const val FMAN = "fman"
    }

    object Feature {
        const val JUNK_CLEAN = "junk_clean"
        const val MEDIA_FILES = "media_files"
        const val CPU_COOLER = "cpu_cooler"
        const val BATTERY_SAVER = "battery_saver"
        const val PHONE_BOOST = "phone_boost"
    }

    /**
     * Each argument is written exactly as given, with no filtering of strings or range check on
     * the ints, so the event always has these four keys.
     */
    fun report(action: Int, position:Int, curResult: String, clickType:String) {
        val bundle = Bundle()
        bundle.putInt(Key.ACTION, action)
        bundle.putInt(Key.POSITION, position)
        bundle.putString(Key.RESULT_PAGE_TYPE, curResult)
        bundle.putString(Key.BTN_NAME, clickType)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_result_position_info", bundle)
    }
}
