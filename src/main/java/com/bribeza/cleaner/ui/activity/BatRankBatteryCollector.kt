/*
 * Drives the battery ranking screen from each Boolean the battery flow emits. False records the
 * current time through saveLastScan, shows the optimized layout, header background and status, and
 * turns scanning off. True pads the scan to four seconds after lastScanTime, shows the result area
 * with completion tips, then calls showResult two seconds later.
 */
package com.bribeza.cleaner.ui.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.video.cleaner.R
import com.telsavio.handler.handler.DiphthongHelper
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper as ScanCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BatRankBatteryCollector(
    private val activity: BatRankActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        DiphthongHelper.LevelUnderage(activity, "ad_req_scenes_battery_rank", "")
        if (!value) {
            activity.saveLastScan(System.currentTimeMillis())
            activity.contentBinding.optimizedLayout.visibility = View.VISIBLE
            activity.headerBinding.root.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_battery_saver)
            activity.setScanning(scanning = false)
            activity.headerBinding.tvStatus.text = activity.getString(R.string.cool_optimized)
            return
        }
        // For example, a lastScanTime 1,500 ms ago waits 2,500 ms more, while one 5,000 ms ago
        // skips the wait.
        val elapsed = System.currentTimeMillis() - activity.lastScanTime
        ScanCache.EnclosingSeparators(elapsed)
        // keep the scan running for at least 4 seconds
        if (elapsed < 4000L) {
            delay(4000L - elapsed)
        }
        activity.setResultVisible(visible = true)
        activity.setScanning(scanning = true)
        activity.updateScanInfo(
            tips = activity.getString(R.string.complete_bat)
        )
        delay(2000L)
        activity.showResult()
    }
}
