package com.bribeza.cleaner.ui.fragment.main

import com.video.cleaner.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow collector that passes the junk clean label to the fragment on every emitted value.
 */
class InitFlowCollector(private val fragment: SimpleMainFragment) : FlowCollector<Boolean> {
    /**
     * The value is ignored, so true and false both refresh the junk size. Upstream waits until the
     * refresh returns.
     */
    override suspend fun emit(value: Boolean) {
        withContext(Dispatchers.Main) {
            fragment.showSuggestions(fragment.getString(R.string.function_junk_clean))
        }
    }
}
