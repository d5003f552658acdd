package com.bribeza.cleaner.ui.fragment.function.check

import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.TemperatureUnitCache
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates tempView whenever temperatureFlow emits, and uses the emitted value only to decide
 * whether to update.
 */
class TemperatureCollector<T>(private val fragment: BatterySaverFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != -1) {
            // The text takes temperature() from the view model plus the cached unit suffix; an
            // emission of -1 leaves the old text in place.
            fragment.binding.tempView.text = String.format(
                fragment.getString(R.string.text_temp), fragment.temperatureViewModel.temperature(), TemperatureUnitCache.unitSuffix()
            )
        }
    }
}
