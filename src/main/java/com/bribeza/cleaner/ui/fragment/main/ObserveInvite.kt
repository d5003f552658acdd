package com.bribeza.cleaner.ui.fragment.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("FunctionName", "unused")
internal suspend fun FunctionFragment.observeInvite() {
    mainViewModel.scanningFlow.collect {
        // updateAnimation runs on the main thread for every emission.
        withContext(Dispatchers.Main) {
            updateAnimation()
        }
    }
}
