package com.bribeza.cleaner.ui.fragment.function

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bribeza.cleaner.repository.data.cache.CheckCache
import com.bribeza.cleaner.util.scanner.DeleteHockey
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.util.scanner.FileScannerState
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

// The junk clean screen's names for the scanner store (util.scanner.DeleteHockey) and its state.

internal val FileScannerViewModel.scanner get() = scanner()

internal val DeleteHockey.state get() = fileScannerState()
internal val FileScannerState.isStarted get() = scanning
internal val FileScannerState.isCancelled get() = !active
/** The time of the last junk clean (CheckFilesDialogFragment records it), not the last scan's end. */
internal val FileScannerState.lastCleanTime get() = CheckCache.junkCleanTime()

internal fun DeleteHockey.updateScanType(scanType: String) = setScanType(scanType)

/** The files left after a clean, which the home screen reads back as the remaining junk. */
internal fun DeleteHockey.updateIgnoredFiles(files: List<FileInfo>) = saveLastScannedFileList(files)

/** A forced scan is the first one; the flag is cleared after a clean. */
internal fun DeleteHockey.isForceScan() = isFirstScanning()
internal fun DeleteHockey.setForceScan(force: Boolean) = setFirstScanning(force)

/** The scan progress (0..100) the scanner stores. */
internal val FileScannerViewModel.progress get() = scanCount()

/**
 * Emits the stored scan progress whenever it changes (read every 200 ms). A stored 100 is taken as
 * the end only once the scan's results are in the view model (updateDoneFlow, after the service's
 * finish report read them from the mode's store): the store keeps the last scan's 100 until a new
 * scan resets it, so a page opened again would otherwise end at once, with no results.
 */
internal val FileScannerViewModel.scanProgress: Flow<Int>
    get() = merge(
        flow {
            while (true) {
                emit(scanCount())
                delay(200L)
            }
        }.filter { it != 100 },
        updateDoneFlow.map { scanCount() }
    ).distinctUntilChanged()

/** The cache row's check is an image: the first given drawable replaces it (none clears it). */
internal fun ImageView.setCompoundDrawablesWithIntrinsicBounds(
    left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?
) = setImageDrawable(left ?: top ?: right ?: bottom)
