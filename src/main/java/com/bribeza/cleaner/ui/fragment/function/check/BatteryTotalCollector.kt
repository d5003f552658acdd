/*
 * Writes each value emitted to it into totalMahView and remainingMahView, formatting both with the
 * same text_total_mah string resource.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import com.video.cleaner.R
import kotlinx.coroutines.flow.FlowCollector

class BatteryTotalCollector<T>(private val fragment: BatterySaverFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // -1 means the current level is unknown
        if (value == -1) {
            fragment.binding.totalMahView.text =
                String.format(fragment.getString(R.string.text_total_mah), "--")
            // With no known level, the remaining view falls back to the full totalCapacity().
            fragment.binding.remainingMahView.text =
                String.format(fragment.getString(R.string.text_total_mah), fragment.batteryViewModel.totalCapacity().toString())
        } else {
            fragment.binding.totalMahView.text =
                String.format(fragment.getString(R.string.text_total_mah), value.toString())
            // The value acts as a percentage of capacityValue(), truncated by toInt; for example,
            // 50 with capacity 4000 gives 2000.
            fragment.binding.remainingMahView.text =
                String.format(fragment.getString(R.string.text_total_mah), (value * 0.01 * fragment.batteryViewModel.capacityValue()).toInt().toString())
        }
    }
}
