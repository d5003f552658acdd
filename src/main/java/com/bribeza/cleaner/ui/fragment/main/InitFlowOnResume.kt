package com.bribeza.cleaner.ui.fragment.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs the resume work after a short delay.
 */
suspend fun SimpleMainFragment.initFlowOnResume() {
    /**
     * Each time the lifecycle reaches RESUMED, wait 200 ms and then run the
     * resume work on the EnterSerbian.RequestProcess() dispatcher.
     */
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Leaving RESUMED within these 200 ms cancels the wait, so initExecutorsResume is skipped.
        delay(200L)
        withContext(Dispatchers.Main) {
            initExecutorsResume()
        }
    }
}
