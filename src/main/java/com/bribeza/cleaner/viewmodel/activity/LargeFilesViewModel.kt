/*
 * Loads the device's media for a large-files screen and publishes the results through shared
 * flows. loadMedias starts two pipelines: one republishes the similarity loader's selected media
 * with their summed size, and the other loads size-sorted folders for each media type and drives
 * the loading indicator. Values are also kept in fields so a screen can read them after the flows
 * have fired.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups

import com.bribeza.cleaner.repository.util.media.AlbumConfig
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.media.LocalMediaFolder
import com.bribeza.cleaner.repository.util.media.LocalMediaLoader
import com.bribeza.cleaner.repository.util.media.Sorted
import com.bribeza.cleaner.util.SimilarityLoader

import com.blankj.utilcode.util.CollectionUtils as GenreAdverb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow as DirectionAzerbaijani
import kotlinx.coroutines.flow.MutableSharedFlow as EstonianTone
import kotlinx.coroutines.flow.catch

class LargeFilesViewModel(application: Application) : SonSubgroups(application) {
    private val folders: MutableMap<Int, LocalMediaFolder> = mutableMapOf()

    private val folderFlows: MutableMap<Int, DirectionAzerbaijani<LocalMediaFolder>> = mutableMapOf()
    /**
     * Creates the flow on first request and returns that same instance afterwards, so the loader
     * and collectors share it. With no replay, a folder emitted before anyone collects is lost,
     * and folderOf returns the stored copy instead.
     */
    fun folderFlow(mediaType: Int): DirectionAzerbaijani<LocalMediaFolder> {
        var flow = folderFlows[mediaType]
        if (flow == null) {
            flow = EstonianTone()
            folderFlows[mediaType] = flow
        }
        return flow
    }

    fun folderOf(mediaType: Int): LocalMediaFolder {
        // An empty folder is returned but not stored, so callers get a non-null value before
        // loading finishes.
        val folder = folders[mediaType] ?: LocalMediaFolder()
        return folder
    }

    private val similarityLoader: SimilarityLoader = SimilarityLoader.getInstance()

    val loadingState: DirectionAzerbaijani<Boolean> = EstonianTone()

    val mediaListFlow: DirectionAzerbaijani<List<LocalMedia>> = EstonianTone()

    val mediaList: MutableList<LocalMedia> = mutableListOf()

    var isLoading = false

    var title = ""

    var totalSize = 0L
        private set

    fun isSimilarityReady() = similarityLoader.isReady()

    override fun onCleared() {
        super.onCleared()
        similarityLoader.release()
    }

    fun loadMedias() {
        val startTime = System.currentTimeMillis()

        viewModelScope.launch(Dispatchers.Main) {
            similarityLoader.loadingFlow.collect {
                // A true value means the similarity loader is still busy, so the list is rebuilt
                // only on false emissions.
                if (it) return@collect
                val filesTask = async(Dispatchers.IO) {
                    runCatching { GenreAdverb.newArrayListNotNull(*similarityLoader.selectedMedias().toTypedArray()) }
                        .getOrNull() ?: ArrayList()
                }
                val medias = filesTask.await()
                var total = 0L
                medias.forEach { media ->
                    runCatching { total += media.size }
                }
                totalSize = total
                mediaList.clear()
                mediaList.addAll(medias)
                // The same mutable list instance is emitted each time, so collectors also see
                // later changes made to it.
                withContext(Dispatchers.Main) { mediaListFlow.emit(mediaList) }
            }
        }

        val mediaTypes = arrayOf(0)
        mediaTypes.forEach { mediaType ->
            viewModelScope.launch(Dispatchers.IO) {
                // A failed query counts as an empty result, so loading still ends.
                LocalMediaLoader.loadMedia(
                    FieldTennis<Application>(),
                    AlbumConfig(
                        listOf(mediaType),
                        sorted = Sorted.SIZE
                    )
                ).catch { emit(emptyList()) }.collect { list ->
                    if (!isLoading) {
                        // The true state is emitted only on the first result after loading last
                        // ended.
                        isLoading = true
                        loadingState.emit(true)
                    }
                    // When no folder is found, a placeholder named All with id -1 stands in.
                    val resFolder = list.firstOrNull() ?: LocalMediaFolder().apply {
                        name = "All"
                        id = -1
                    }
                    val folder = resFolder.copy()
                    folders[mediaType] = folder
                    folderFlow(mediaType).emit(folder)
                    // Loading ends only after every requested type has a stored folder; with the
                    // single type 0, the first result is enough.
                    if (folders.size != mediaTypes.size) return@collect
                    // Keep the loading state visible for at least four seconds
                    val elapsed = System.currentTimeMillis() - startTime
                    val targetTime = 4 * 1000L
                    // For example, a folder that arrives 1500 ms after the start is followed by a
                    // further 2500 ms delay, while one that arrives after 4000 ms continues at
                    // once.
                    if (elapsed < targetTime) {
                        delay(targetTime - elapsed)
                    }
                    isLoading = false
                    loadingState.emit(false)
                }
            }
        }

        similarityLoader.refresh()
    }
}
