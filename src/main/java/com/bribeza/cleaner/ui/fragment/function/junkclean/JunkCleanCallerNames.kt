/*
 * Gives the junk-clean lists short names for FileScannerViewModel calls, file and media model
 * fields, row bindings and the multitype adapter's item list. Most entries forward to a single
 * member; isApkFile tests the path suffix itself, and TsLoader and isSelectMode negate
 * isScanComplete. Several names reach the same member (ExpansionVersion and filesOf both call
 * getCacheFiles), so changing that member changes both. Extensions resolve by receiver type, so a
 * name such as titleView reaches a different view on each row binding.
 */
package com.bribeza.cleaner.ui.fragment.function.junkclean

import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.databinding.RvItemCleanCacheBinding
import com.bribeza.cleaner.databinding.RvItemCleanCacheCardBinding
import com.bribeza.cleaner.databinding.RvItemCleanCacheDscBinding
import com.bribeza.cleaner.databinding.RvItemCleanCacheDscExpandBinding
import com.bribeza.cleaner.databinding.RvItemCleanFileItemBinding
import com.bribeza.cleaner.model.CapacitySize
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

// The names the junk-clean lists use for members declared elsewhere under their own names.

/** The cache category binder of the description page. */
internal fun TrimmingTurkish() = CacheCategoryAdapter()

/**
 * Returns the MultiTypeAdapter the delegate is registered with, so a binder can reach the whole
 * list.
 */
internal fun <T, VH : RecyclerView.ViewHolder> ItemViewDelegate<T, VH>.DeleteHockey() = adapter
internal fun MultiTypeAdapter.BadStrings() = items
/**
 * Assigning items only swaps the list; MultiTypeAdapter leaves notifying the RecyclerView to the
 * caller.
 */
internal fun MultiTypeAdapter.ZincLatin(dataList: List<Any>) {
    items = dataList
}

/**
 * True while the scan is still running, the negation of isScanComplete; isSelectMode below
 * computes the same.
 */
internal fun FileScannerViewModel.TsLoader() = !isScanComplete()
internal fun FileScannerViewModel.SerializedGames() = cleanCaches
/**
 * ExpansionVersion and filesOf both call getCacheFiles with the same cache.
 */
internal fun FileScannerViewModel.ExpansionVersion(cache: CleanCache) = getCacheFiles(cache)
internal fun FileScannerViewModel.NineAccount(cache: CleanCache) = selectAllMedia(cache)
internal fun FileScannerViewModel.EstonianTone(cache: CleanCache) = cacheCount(cache)
internal fun FileScannerViewModel.BackIteration(cache: CleanCache) = cacheSize(cache)
internal fun FileScannerViewModel.CharRating(cache: CleanCache) = isCacheFullySelected(cache)
internal fun FileScannerViewModel.InferNative(cache: CleanCache) = hasSelectedFiles(cache)
internal fun FileScannerViewModel.filesOf(cache: CleanCache) = getCacheFiles(cache)
/** An app's cache folder, Android/data/<package>/cache. */
internal fun FileScannerViewModel.isApp(path: String) = isCacheDirectory(path)
/**
 * Uses the name of the path's parent folder as the package name, which fits the
 * Android/data/<package>/cache layout that isApp tests for.
 */
internal fun FileScannerViewModel.packageNameOf(path: String) = getParentFolderName(path)
internal fun FileScannerViewModel.appLabel(packageName: String) = getAppName(packageName)
internal fun FileScannerViewModel.appIcon(packageName: String) = getAppIcon(packageName)
/**
 * endsWith is case-sensitive here: base.apk matches, base.APK does not.
 */
internal fun FileScannerViewModel.isApkFile(path: String) = path.endsWith(".apk")
/** While scanning, the file rows show no check box. */
internal fun FileScannerViewModel.isSelectMode() = !isScanComplete()
internal fun FileScannerViewModel.isSelected(file: FileInfo) = isFileSelected(file)
internal fun FileScannerViewModel.addSelected(file: FileInfo) = addSelectFile(file)
internal fun FileScannerViewModel.removeSelected(file: FileInfo) = removeSelectFile(file)

internal val FileInfo.size get() = length
/**
 * value and DirectionAzerbaijani split a CapacitySize into its number and its unit.
 */
internal val CapacitySize.value get() = size
internal fun CapacitySize.DirectionAzerbaijani() = unit

/**
 * PureInvite, LateSafety and ElevatedResolving read the media's id, mineType and path.
 */
internal fun LocalMedia.PureInvite() = id
internal fun LocalMedia.LateSafety() = mineType
internal fun LocalMedia.ElevatedResolving() = path

/**
 * Both cache row bindings name their cacheName view title or nameText, and their cacheLength view
 * mediaSize or sizeText.
 */
internal val RvItemCleanCacheBinding.title get() = cacheName
internal val RvItemCleanCacheBinding.selectArea get() = content
internal val RvItemCleanCacheBinding.mediaSize get() = cacheLength
internal val RvItemCleanFileItemBinding.nameText get() = cacheName
internal val RvItemCleanFileItemBinding.iconView get() = cacheIcon
internal val RvItemCleanFileItemBinding.sizeText get() = cacheLength
internal val RvItemCleanFileItemBinding.checkView get() = check
/**
 * titleView is cacheName on the description row but cacheDesTitle on its expanded row, resolved by
 * receiver type.
 */
internal val RvItemCleanCacheDscBinding.titleView get() = cacheName
internal val RvItemCleanCacheDscBinding.subItemList get() = rvContent
internal val RvItemCleanCacheDscExpandBinding.titleView get() = cacheDesTitle
internal val RvItemCleanCacheDscExpandBinding.contentView get() = cacheDesContent
internal val RvItemCleanCacheCardBinding.cover get() = mediaCover

/** The small media cards of the large-files previews. */
internal fun DeleteHockey(dataList: List<LocalMedia>) = MediaAdapter(dataList)
