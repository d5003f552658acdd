/*
 * Suspends while collecting the flash flow, and starts the view model's animation on each true
 * value.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import kotlinx.coroutines.flow.collect

internal suspend fun PhoneCheckFragment.collectFlash() {
    viewModel.flashFlow.collect {
        if (it) {
            viewModel.startAnimation()
        }
    }
}
