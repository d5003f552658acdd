/*
 * Reports a boost efficiency pair, the optimized and available floats, under
 * UM_TEMP_BOOST_EFFICIENCY through ExactProlog.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object BoostEfficiencyReport {

    object Key {
        const val AVAILABLE = "available"
        const val OPTIMIZED = "optimized"
    }

    fun report(optimized: Float, available: Float) {
        val bundle = Bundle()
        // Both values are always put as given, with no range or NaN check.
        bundle.putFloat(BoostEfficiencyReport.Key.OPTIMIZED, optimized)
        bundle.putFloat(BoostEfficiencyReport.Key.AVAILABLE, available)
        ExactProlog.DeleteHockey_4.SonSubgroups(
            BaseApplication.DirectoriesCoder.DeleteHockey(),
            ReportEvents.UM_TEMP_BOOST_EFFICIENCY,
            bundle
        )
    }
}
