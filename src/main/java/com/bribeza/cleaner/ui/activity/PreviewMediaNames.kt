/*
 * Maps the preview screen's names onto its binding views and view model members. setEnterData
 * hands its four entry values to setMediaData in the same order. The other accessors return the
 * view model's lists, current item and flows as they are, with nothing transformed on the way.
 */
package com.bribeza.cleaner.ui.activity

import com.bribeza.cleaner.databinding.ActivityPreviewMediaBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.viewmodel.activity.PreviewMediaViewModel

// The names PreviewMediaActivity uses for its views and its view model.

internal val ActivityPreviewMediaBinding.viewPager get() = previewPage

internal val LayoutToolbarCenterTitleBinding.backBtn get() = back
internal val LayoutToolbarCenterTitleBinding.titleTv get() = title

internal fun PreviewMediaViewModel.setEnterData(
    allMediaList: List<String>,
    selectMediaList: List<String>,
    currentShowMedia: String,
    from: String
) = setMediaData(allMediaList, selectMediaList, currentShowMedia, from)

internal fun PreviewMediaViewModel.mediaList() = allMediaList
internal fun PreviewMediaViewModel.currentMedia() = currentShowMedia
/**
 * setCurrentMedia is the only write path for the shown item here. mediaList, currentMedia and the
 * three flow accessors only read.
 */
internal fun PreviewMediaViewModel.setCurrentMedia(media: String) = updateCurrentShowMedia(media)
internal fun PreviewMediaViewModel.currentMediaFlow() = currentShowFlow
internal fun PreviewMediaViewModel.selectMediaFlow() = selectListFlow
internal fun PreviewMediaViewModel.mediaListFlow() = allListFlow
