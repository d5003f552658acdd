package com.bribeza.cleaner.ui.fragment.function

import android.content.Context
import com.bribeza.cleaner.repository.util.media.MediaType as MediaTypes
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import com.telsavio.handler.handler.DirectionAzerbaijani
import java.util.WeakHashMap

// The large-files screen's names for its view model and the native ad entry points.

private val origins = WeakHashMap<LargeFilesViewModel, String>()

/** The origin source the large-files screen was opened from; its rows pass it on. */
internal var LargeFilesViewModel.from: String
    get() = origins[this] ?: "start_top"
    set(value) {
        origins[this] = value
    }

internal fun LargeFilesViewModel.SetsSubtracting() = from

/** Nothing was found in any media folder nor among similar images. */
internal fun LargeFilesViewModel.isEmpty() =
    MediaTypes.all().all { folderOf(it).medias.isEmpty() } && mediaList.isEmpty()

/** The similar images are grouped (their sizes then count with the image folder). */
internal fun LargeFilesViewModel.hasSimilar() = isSimilarityReady()

/** Native ads: whether one is ready for the key, and its load (with the pools' preload). */
internal object AdHandler {
    fun isAdEnabled(adKey: String) = DirectionAzerbaijani.ZincLatin(adKey)
    fun requestAd(context: Context, location: String, adKey: String) =
        DirectionAzerbaijani.LevelUnderage(context, location, adKey)
}

/** The scenes whose native ad row has been shown on this run. */
internal object AdSceneHandler {
    private val shownScenes = mutableSetOf<String>()
    fun isAdShown(scene: String) = scene in shownScenes
    fun setAdShown(scene: String) {
        shownScenes.add(scene)
    }
}
