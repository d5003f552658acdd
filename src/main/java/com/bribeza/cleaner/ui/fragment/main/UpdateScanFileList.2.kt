package com.bribeza.cleaner.ui.fragment.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.bribeza.cleaner.util.scanner.DeleteHockey

/**
 * Hands every cached scan entry, with its files minus those flagged by
 * DirectionAzerbaijani(), to the fragment's list and then refreshes it.
 */
suspend fun SimpleMainFragment.updateScanFileList(fileScannerCache: DeleteHockey) {
    // This call suspends until the lifecycle is destroyed, so code after it in the caller waits
    // that long.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        // A null cache skips the final refresh.
        val entries = fileScannerCache.BadStrings() ?: return@repeatOnLifecycle
        for (json in entries) {
            val cache = json.BadStrings()
            val files = json.DirectionAzerbaijani().filterNot { it.DirectionAzerbaijani() }.toMutableList()
            setsSubtracting.SharpnessLobe(cache, files)
        }

        // Refresh once every entry has been handed over.
        setsSubtracting.VividCriteria(setsSubtracting.SiteSubject())
    }
}
