package com.bribeza.cleaner.ui.fragment.function

import android.text.SpannableStringBuilder
import com.bribeza.cleaner.databinding.FragmentLargeFilesBinding
import com.bribeza.cleaner.model.CapacitySize
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.ui.fragment.function.largefiles.TryNotifies
import com.bribeza.cleaner.util.setSpansOnMatch
import com.bribeza.cleaner.util.appendWithSpans as appendSpanArray
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.CleanCacheJson

// The names the large-files and junk-clean pages use for members declared elsewhere under their own names.

internal object CapacityFormatter {
    fun format(size: Long, decimals: Int = 0) = formatCapacity(size, decimals)
}

internal val CapacitySize.number get() = size

/** Puts the spans on the first occurrence of text (vararg form of setSpansOnMatch). */
internal fun SpannableStringBuilder.setSpans(text: CharSequence, vararg spans: Any?, flags: Int) =
    setSpansOnMatch(text, arrayOf(*spans), flags)

internal val LargeFilesViewModel.loading get() = loadingState
internal val LargeFilesViewModel.similarGroups get() = mediaListFlow
internal val LargeFilesViewModel.similarMedia get() = mediaList
internal fun LargeFilesViewModel.getFolder(mediaType: Int) = folderOf(mediaType)
internal fun LargeFilesViewModel.refresh() = loadMedias()

internal fun TryNotifies.DeleteHockey.bindSimilar(viewModel: LargeFilesViewModel, label: String) = bindMedia(viewModel, label)

internal val FragmentLargeFilesBinding.rvLargeFiles get() = recyclerView
internal val FragmentLargeFilesBinding.tvSize get() = largeFilesText

/** Appends text carrying the given spans (vararg form of appendWithSpans). */
internal fun SpannableStringBuilder.appendWithSpans(text: CharSequence, vararg spans: Any?, flags: Int = android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) =
    appendSpanArray(text, arrayOf(*spans), flags)

internal fun com.bribeza.cleaner.RequestProcess.startScan(mode: String) = DegreesSmaller(mode)
internal fun com.bribeza.cleaner.RequestProcess.stopScan(mode: String) = AmharicMapping(mode)
internal fun com.bribeza.cleaner.RequestProcess.registerCallback(mode: String, callback: com.bribeza.cleaner.TrimmingTurkish) =
    TryNotifies(mode, callback)
internal fun com.bribeza.cleaner.RequestProcess.unregisterCallback(mode: String, callback: com.bribeza.cleaner.TrimmingTurkish) =
    BadStrings(mode, callback)

internal val com.bribeza.cleaner.util.scanner.CleanCacheCount.key get() = cleanCache
internal val com.bribeza.cleaner.util.scanner.CleanCacheCount.size get() = allCount
internal val com.bribeza.cleaner.util.scanner.CleanCacheCount.excludedSize get() = inWhiteAppCount

internal val FileScannerViewModel.expandedCaches get() = cleanCaches
internal val FileScannerViewModel.isScanning get() = isScanLoaded()
internal val FileScannerViewModel.scanningPath get() = currentFile
internal val FileScannerViewModel.systemCacheSize get() = otherSize
internal val FileScannerViewModel.selectedChanged get() = selectedFilesFlow
internal fun FileScannerViewModel.TsLoader() = isScanning
internal fun FileScannerViewModel.PredictedUnused() = scanMode
internal fun FileScannerViewModel.filesOf(cache: CleanCache) = getCacheFiles(cache)
internal fun FileScannerViewModel.toggleSelect(cache: CleanCache) = selectAllMedia(cache)
internal fun FileScannerViewModel.isAllSelected(caches: Array<CleanCache>) = areAllFilesSelected(caches)
internal fun FileScannerViewModel.totalSize(caches: Array<CleanCache>) = getCachesSize(caches)
internal fun FileScannerViewModel.select(vararg caches: CleanCache) = selectAllMedia(*caches)
internal fun FileScannerViewModel.onScanningFile(path: String) {
    currentFile = path
}
internal fun FileScannerViewModel.applyScanResult(caches: List<CleanCacheJson>, deepClean: Boolean) =
    updateCleanCacheList(caches.toMutableList(), deepClean)
/** The service's per-category figure is the size of the files found (CleanCacheCount.size), not their number. */
internal fun FileScannerViewModel.updateCacheSize(cache: CleanCache, size: Long) = putCacheSize(cache, size)

internal fun com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment.Companion.DiphthongHelper(
    fm: androidx.fragment.app.FragmentManager, cleanFunction: String, originFrom: String, block: () -> Unit
) = show(fm, cleanFunction, originFrom, block)

internal val com.bribeza.cleaner.databinding.FragmentJunkCleanBinding.btnClean get() = clear
internal val com.bribeza.cleaner.databinding.FragmentJunkCleanBinding.scanningFile get() = currentScanFile
internal val com.bribeza.cleaner.databinding.FragmentJunkCleanBinding.lottie get() = scanLottie
internal val com.bribeza.cleaner.databinding.FragmentJunkCleanBinding.whichItems get() = suggest
internal val com.bribeza.cleaner.databinding.FragmentJunkCleanBinding.content get() = recyclerView

internal val com.bribeza.cleaner.util.scanner.FileInfo.size get() = length
