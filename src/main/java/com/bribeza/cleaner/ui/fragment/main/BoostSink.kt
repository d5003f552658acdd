/*
 * Ignores each emitted Int's value and shows the phone boost and CPU cooler suggestions on the
 * fragment for every emission.
 */
package com.bribeza.cleaner.ui.fragment.main

import com.video.cleaner.R
import kotlinx.coroutines.flow.FlowCollector

class BoostSink(private val fragment: SimpleMainFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.showSuggestions(
            fragment.getString(R.string.function_phone_boost),
            fragment.getString(R.string.function_cpu_cooler)
        )
    }
}
