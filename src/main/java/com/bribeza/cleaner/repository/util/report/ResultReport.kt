/*
 * Reports result-page details under DEBUG_CLEANER_RESULT_UI. report puts the page type and the
 * special flag as strings and passes the bundle to ExactProlog.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object ResultReport {

    object PageType {
        const val SPECIAL = "special"
        const val NORMAL = "normal"
    }

    object Key {
        const val RESULT_IS_SPECIAL = "result_is_special"
        const val RESULT_PAGE_TYPE = "result_page_type"
    }

    object BoostType {
        const val BOOST = "boost"
        const val CLEAN = "clean"
        const val DPCLEAN = "dpclean"
        const val DPBOOST = "dpboost"
    }

    /**
     * @param type 对应的事件为dpclean dpboost boost clean等
     */
    fun report(type: String, special: String) {
        val bundle = Bundle()
        // type is not checked against BoostType, so any string is reported as given.
        bundle.putString(
            ResultReport.Key.RESULT_PAGE_TYPE,
            type
        )
        // special is put as given, with no check against PageType or any other set of values.
        bundle.putString(
            ResultReport.Key.RESULT_IS_SPECIAL,
            special
        )
        // Both keys are always present, even when their strings are empty.
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.DEBUG_CLEANER_RESULT_UI,
            bundle
        )
    }
}
