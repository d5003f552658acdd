package com.bribeza.cleaner.ui.fragment.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.bribeza.cleaner.util.scanner.DeleteHockey

@Suppress("FunctionName", "unused")
internal suspend fun FunctionFragment.updateScanFileList(
    fileScannerCache: DeleteHockey
) {
    // The block restarts whenever the lifecycle reaches CREATED again and is cancelled when it
    // drops below, so lists are pushed afresh each time.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // A null result ends this pass early and skips the final VividCriteria call.
        val cleanFileCacheGroupList = fileScannerCache.BadStrings() ?: return@repeatOnLifecycle
        for (cleanFileCacheGroup in cleanFileCacheGroupList) {
            val cleanCache = cleanFileCacheGroup.cleanCache
            // Keep only the files that are not flagged
            val dataList = cleanFileCacheGroup.list.filterNot { it.inWhiteAppList }.toMutableList()
            mainViewModel.putCache(cleanCache, dataList)
        }
        // Runs only after every group has been pushed.
        mainViewModel.updateScanning(mainViewModel.isScanning)
    }
}

/**
 * Hands every cached scan entry, with its files minus those flagged by
 * inWhiteAppList, to the fragment's list and then refreshes it.
 */
suspend fun SimpleMainFragment.updateScanFileList(fileScannerCache: DeleteHockey) {
    // This call suspends until the lifecycle is destroyed, so code after it in the caller waits
    // that long.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // A null cache skips the final refresh.
        val entries = fileScannerCache.scannedList() ?: return@repeatOnLifecycle
        for (json in entries) {
            val cache = json.cleanCache
            val files = json.list.filterNot { it.inWhiteAppList }.toMutableList()
            mainViewModel.putCache(cache, files)
        }

        // Refresh once every entry has been handed over.
        mainViewModel.updateScanning(mainViewModel.isScanning)
    }
}
