package com.bribeza.cleaner.ui.fragment.function

import android.text.SpannableStringBuilder
import com.bribeza.cleaner.databinding.FragmentLargeFilesBinding
import com.bribeza.cleaner.model.CapacitySize
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.ui.fragment.function.largefiles.TryNotifies
import com.bribeza.cleaner.util.setSpansOnMatch
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel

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
