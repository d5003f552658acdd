/*
 * Gives the large-files, clean-media and similar-image screens short names for members of their
 * view models, LocalMedia and its folder, CapacitySize, the row and fragment bindings, the span
 * helper and two dialog factories. Most entries forward to a single member; the few that compute
 * negate a ready flag, map a flow, or turn a missing map entry into an empty one. Many members
 * carry several names, so a media's path, mediaMap and keywords each answer to two or three
 * callers. Extensions resolve by receiver type, so the same name can reach different views on
 * different bindings.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.databinding.RvItemCleanMediaCardGridBinding
import com.bribeza.cleaner.databinding.RvItemCleanMediaCardLinearBinding
import com.bribeza.cleaner.databinding.RvItemMediaCleanBinding
import com.bribeza.cleaner.databinding.RvItemMediaFunctionBinding
import com.bribeza.cleaner.databinding.RvItemSimilarImageBinding
import com.bribeza.cleaner.databinding.RvItemSimilarImageTitleBinding
import com.bribeza.cleaner.model.CapacitySize
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.media.LocalMediaFolder
import com.bribeza.cleaner.repository.util.media.MediaMimeTypes
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import com.bribeza.cleaner.viewmodel.activity.SimilarImageViewModel
import com.bribeza.cleaner.util.setSpansOnMatch
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.flow.map

// The names the large-files screens use for members declared elsewhere under their own names.

internal fun <T, VH : RecyclerView.ViewHolder> ItemViewDelegate<T, VH>.DeleteHockey() = adapter
internal fun MultiTypeAdapter.BadStrings() = items
/**
 * Assigning items only swaps the list; the caller must notify the adapter before the rows change.
 */
internal fun MultiTypeAdapter.ZincLatin(dataList: List<Any>) {
    items = dataList
}

/**
 * BadStrings and number both read size; DirectionAzerbaijani reads unit.
 */
internal fun CapacitySize.BadStrings() = size
internal fun CapacitySize.DirectionAzerbaijani() = unit
internal val CapacitySize.number get() = size

internal fun LocalMedia.CheckInterleaving() = size
internal fun LocalMedia.LateSafety() = mineType
/**
 * ElevatedResolving, InferNative and thumbnailUri all return path, so thumbnailUri is the stored
 * path with no conversion to a Uri here.
 */
internal fun LocalMedia.ElevatedResolving() = path
internal fun LocalMedia.InferNative() = path
internal fun LocalMedia.ForeverKurdish() = fileName
/**
 * mimeType and LateSafety both read mineType.
 */
internal val LocalMedia.mimeType get() = mineType
internal val LocalMedia.thumbnailUri get() = path
internal fun LocalMediaFolder.AbbreviationSpouse() = medias

/**
 * The mime type may be null; it goes to isVideoMimeType as is.
 */
internal fun MediaMimeTypes.isVideo(mimeType: String?) = isVideoMimeType(mimeType)

/**
 * Looks up the folder for a numeric media type through folderOf.
 */
internal fun LargeFilesViewModel.ExpansionVersion(mediaType: Int) = folderOf(mediaType)
/** Similar images are still being grouped. */
internal fun LargeFilesViewModel.SerializedGames() = !isSimilarityReady()
internal fun LargeFilesViewModel.ExactProlog() = mediaList
internal fun LargeFilesViewModel.LowercaseRename() = totalSize

internal fun CleanMediaViewModel.SetsSubtracting() = selectedMedia
/**
 * DirectionAzerbaijani and BackIteration add or remove one media through addSelectMedia and
 * removeSelectMedia; SetsSubtracting reads the resulting selectedMedia.
 */
internal fun CleanMediaViewModel.DirectionAzerbaijani(media: LocalMedia) = addSelectMedia(media)
internal fun CleanMediaViewModel.BackIteration(media: LocalMedia) = removeSelectMedia(media)
internal fun CleanMediaViewModel.ExactProlog() = folder
internal fun CleanMediaViewModel.TryNotifies() = from

/**
 * groups, ExactProlog and groupedMedia all return mediaMap.
 */
internal val SimilarImageViewModel.groups get() = mediaMap
internal fun SimilarImageViewModel.select(media: LocalMedia) = addSelectMedia(media)
internal fun SimilarImageViewModel.deselect(media: LocalMedia) = removeSelectMedia(media)
/**
 * AbbreviationSpouse asks the view model for the selected media of one group key.
 */
internal fun SimilarImageViewModel.AbbreviationSpouse(key: String) = selectedMediaFor(key)
internal fun SimilarImageViewModel.BackIteration() = selectedMedia
/**
 * LowercaseRename and collapsedGroups both return keywords.
 */
internal fun SimilarImageViewModel.LowercaseRename() = keywords
internal fun SimilarImageViewModel.ExactProlog() = mediaMap
/**
 * LevelUnderage and expandGroup both call addMediaForKeys with the group key.
 */
internal fun SimilarImageViewModel.LevelUnderage(key: String) = addMediaForKeys(key)

internal val RvItemMediaCleanBinding.FieldTennis get() = mediaName
internal val RvItemMediaCleanBinding.TrimmingTurkish_3 get() = mediaIcon
internal val RvItemMediaCleanBinding.DiphthongHelper get() = divider
/**
 * On the media clean row BadStrings is the saveText view, and RequestProcess is the inner
 * mediaList.
 */
internal val RvItemMediaCleanBinding.BadStrings get() = saveText
internal val RvItemMediaCleanBinding.RequestProcess get() = mediaList
internal val RvItemMediaFunctionBinding.mediaContainer get() = functionContainer
internal val RvItemMediaFunctionBinding.summaryText get() = saveText
internal val RvItemMediaFunctionBinding.tvTitle get() = mediaName
internal val RvItemMediaFunctionBinding.ivIcon get() = mediaIcon
/**
 * The grid and linear media cards share names for cover, size and check, but TrimmingTurkish_3 is
 * mediaPlay on the grid card and mediaName on the linear one.
 */
internal val RvItemCleanMediaCardGridBinding.DiphthongHelper get() = mediaCover
internal val RvItemCleanMediaCardGridBinding.TrimmingTurkish_3 get() = mediaPlay
internal val RvItemCleanMediaCardGridBinding.RequestProcess get() = mediaSize
internal val RvItemCleanMediaCardGridBinding.SonSubgroups get() = check
internal val RvItemCleanMediaCardLinearBinding.DiphthongHelper get() = mediaCover
internal val RvItemCleanMediaCardLinearBinding.TrimmingTurkish_3 get() = mediaName
internal val RvItemCleanMediaCardLinearBinding.RequestProcess get() = mediaSize
internal val RvItemCleanMediaCardLinearBinding.SonSubgroups get() = check
internal val RvItemSimilarImageBinding.image get() = mediaCover
internal val RvItemSimilarImageBinding.sizeText get() = mediaSize
internal val RvItemSimilarImageBinding.checkBox get() = check
/**
 * On the similar-image group header FieldTennis is the progress view and RequestProcess the whole
 * rootLayout.
 */
internal val RvItemSimilarImageTitleBinding.FieldTennis get() = progress
internal val RvItemSimilarImageTitleBinding.TrimmingTurkish_3 get() = check
internal val RvItemSimilarImageTitleBinding.DiphthongHelper get() = cacheName
internal val RvItemSimilarImageTitleBinding.SonSubgroups get() = cacheLength
internal val RvItemSimilarImageTitleBinding.RequestProcess get() = rootLayout

/**
 * A stateless wrapper so callers can write CapacityFormatter.format; decimals is 0 when omitted.
 */
internal object CapacityFormatter {
    fun format(size: Long, decimals: Int = 0) = com.bribeza.cleaner.model.formatCapacity(size, decimals)
}

/** Puts the spans on the first occurrence of sourceText (vararg form of setSpansOnMatch). */
internal fun android.text.SpannableStringBuilder.applySpans(sourceText: CharSequence, vararg spans: Any?, flags: Int) =
    setSpansOnMatch(sourceText, arrayOf(*spans), flags)
/**
 * The array form of applySpans: the spread copies the out-projected spans into a fresh Array<Any?>
 * before setSpansOnMatch.
 */
internal fun android.text.SpannableStringBuilder.DiphthongHelper(text: CharSequence, spans: Array<out Any?>, flags: Int) =
    setSpansOnMatch(text, arrayOf(*spans), flags)

internal val LocalMediaFolder.mediaList get() = medias
/**
 * Reads folder.name on each access, so it follows the folder the view model holds at that moment.
 */
internal val CleanMediaViewModel.folderName get() = folder.name
internal val CleanMediaViewModel.selectedFlow get() = selectedMediaFlow
internal fun CleanMediaViewModel.selectAll() = selectAllMedia()
internal fun com.bribeza.adapter.ItemAdapter.setItems(dataList: List<Any>) = setNewItems(dataList)

/**
 * summaryText and memoryText here, like sizeText and savedText on the similar-images fragment, are
 * the tips and mediaCount views of each layout.
 */
internal val com.bribeza.cleaner.databinding.FragmentCleanMediaBinding.cleanButton get() = clear
internal val com.bribeza.cleaner.databinding.FragmentCleanMediaBinding.selectAllText get() = all
internal val com.bribeza.cleaner.databinding.FragmentCleanMediaBinding.summaryText get() = tips
internal val com.bribeza.cleaner.databinding.FragmentCleanMediaBinding.memoryText get() = mediaCount
internal val com.bribeza.cleaner.databinding.FragmentSimilarImagesBinding.sizeText get() = tips
internal val com.bribeza.cleaner.databinding.FragmentSimilarImagesBinding.savedText get() = mediaCount

internal fun SimilarImageViewModel.reportSource() = from
/**
 * loadData calls reload; toggleSelectAll calls selectAllMedia, and whether a second call clears
 * the selection is up to that method.
 */
internal fun SimilarImageViewModel.loadData() = reload()
internal fun SimilarImageViewModel.toggleSelectAll() = selectAllMedia()
/**
 * The negation of isReady: true until the view model reports ready.
 */
internal fun SimilarImageViewModel.isLoading() = !isReady()
internal fun SimilarImageViewModel.allMedia() = allMedia
/**
 * A key with no group gives an empty collection through orEmpty instead of null, so callers can
 * iterate without a check.
 */
internal fun SimilarImageViewModel.mediaOf(key: String) = mediaMap[key].orEmpty()
/** The check box of a group header selects or clears all its media. */
internal fun SimilarImageViewModel.expandGroup(key: String) = addMediaForKeys(key)
/**
 * map turns readyState into a plain Flow of its negation, so loadingState has no value to read and
 * emits only while collected; a ready state of false arrives as loading true.
 */
internal val SimilarImageViewModel.loadingState get() = readyState.map { !it }
internal val SimilarImageViewModel.groupsFlow get() = similarMapState
internal val SimilarImageViewModel.selectedFlow get() = selectedMediaFlow
internal val SimilarImageViewModel.groupedMedia get() = mediaMap
/** Groups whose media rows are listed under their header. */
internal val SimilarImageViewModel.collapsedGroups get() = keywords

/**
 * media reads list, and totalSize calls totalSize() again on each access.
 */
internal val com.bribeza.cleaner.model.SimilarImageGroup.media get() = list
internal val com.bribeza.cleaner.model.SimilarImageGroup.totalSize get() = totalSize()

/**
 * Forwards to CheckFilesDialogFragment.newInstance with the arguments in the same order; callers
 * may leave mediaType out.
 */
internal fun com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment.Companion.DeleteHockey(
    cleanFunction: String, originFrom: String, fileList: List<String>, fileSize: Long, mediaType: String = ""
) = newInstance(cleanFunction, originFrom, fileList, fileSize, mediaType)
internal fun com.bribeza.cleaner.ui.fragment.common.EditFilesConfirmFragment.Companion.DeleteHockey(type: Int) =
    newInstance(type)
