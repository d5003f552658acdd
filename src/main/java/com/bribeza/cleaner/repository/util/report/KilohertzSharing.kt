/*
 * Sends one "um_temp_scan_duration" event holding a scan's type, category, thread peak, two float
 * figures and duration, but only when a scan type is present.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object KilohertzSharing {
    fun report(scanType:String,
               scanCategory:String,
               threadPeak:Int,
               duTotal:Float,
               duUsage:Float,
               duration:Long) {
        // An empty scanType makes the whole call a no-op, so no bundle is built and nothing is
        // sent. scanCategory has no such check and is written even when empty.
        if (scanType.length > 0) {
            val bundle = Bundle()
            bundle.putString("scan_type", scanType)
            bundle.putString("scan_category", scanCategory)
            bundle.putInt("scan_thread_peak", threadPeak)
            bundle.putFloat("scan_du_total", duTotal)
            bundle.putFloat("scan_du_usage", duUsage)
            bundle.putLong("scan_duration", duration)
            ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "um_temp_scan_duration", bundle)
        }
    }

    /**
     * report does not reference Mode or Trigger itself, so any string is accepted for its
     * arguments.
     */
    object Mode {
        const val OVERALL = "overall"
        const val QUICK = "quick"
    }

    object Trigger {
        const val AUTO = "auto"
        const val USER_TRIGGER = "user_trigger"
    }

    // The names the callers use
    fun DeleteHockey(scanType:String, scanCategory:String, threadPeak:Int, duTotal:Float, duUsage:Float, duration:Long) = report(scanType, scanCategory, threadPeak, duTotal, duUsage, duration)
}
