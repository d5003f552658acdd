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
            val cleanCache = cleanFileCacheGroup.BadStrings()
            // Keep only the files that are not flagged
            val dataList = cleanFileCacheGroup.DirectionAzerbaijani().filterNot { it.DirectionAzerbaijani() }.toList()
            viewModel.SharpnessLobe(cleanCache, dataList)
        }
        // Runs only after every group has been pushed.
        viewModel.VividCriteria(viewModel.SiteSubject())
    }
}
