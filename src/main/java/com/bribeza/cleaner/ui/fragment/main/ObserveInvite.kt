package com.bribeza.cleaner.ui.fragment.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName", "unused")
internal suspend fun FunctionFragment.observeInvite() {
    viewModel.PureInvite().collect {
        // refreshCleanState runs on the main thread for every emission.
        withContext(Dispatchers.Main) {
            refreshCleanState()
        }
    }
}
