/*
 * Holds the state behind a media selection screen: a source string, a folder loaded from the
 * device and the user's current selection. loadMedia loads on the IO dispatcher and stores the
 * first folder returned, or an "All" placeholder, as currentFolder. It then emits a folder built
 * from it on folderFlow. The add, remove and select-all methods each change selectedMedia in
 * viewModelScope and then emit the whole selection on selectedMediaFlow. selectAllMedia reads
 * currentFolder, so it only has items to add after loadMedia has collected a folder.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups

import com.blankj.utilcode.util.CollectionUtils as GenreAdverb
import com.bribeza.cleaner.repository.util.media.AlbumConfig
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.media.LocalMediaFolder
import com.bribeza.cleaner.repository.util.media.LocalMediaLoader
import com.bribeza.cleaner.repository.util.media.Sorted

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow as DirectionAzerbaijani
import kotlinx.coroutines.flow.MutableSharedFlow as EstonianTone

class PrivacyVaultSelectViewModel(application: Application) : SonSubgroups(application) {
    /**
     * Created with no replay, so a folder emitted while nothing collects is dropped; collectors
     * should subscribe before loadMedia runs.
     */
    val folderFlow: DirectionAzerbaijani<LocalMediaFolder> =
        EstonianTone()
    /**
     * Starts as an empty folder and is replaced by each loadMedia result; selectAllMedia compares
     * the selection against its items.
     */
    var currentFolder = LocalMediaFolder()
        private set
    val selectedMediaFlow: DirectionAzerbaijani<List<LocalMedia>> = EstonianTone()
    /**
     * Mutated in place by the selection methods; other classes can read it but not reassign it.
     */
    var selectedMedia: MutableList<LocalMedia> = ArrayList()
        private set
    var source = ""
        private set

    // The name PrivacyVaultSelectActivity sets the source by.
    fun init(from: String) = updateSource(from)

    fun updateSource(from: String) {
        source = from
    }

    /**
     * The given media type ids go into AlbumConfig with date sorting; a call with no types passes
     * an empty list.
     */
    fun loadMedia(vararg mediaTypes: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            (
                LocalMediaLoader.SetsSubtracting(
                    FieldTennis(),
                    AlbumConfig(
                        mediaTypes.toList(),
                        false,
                        false,
                        emptyList(),
                        Sorted.DATE
                    )
                )
            ).catch {
                // On a loading error, an "All" placeholder is still sent, so the flow receives a value.
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    folderFlow.emit(LocalMediaFolder().apply {
                        AmharicMapping("All")
                        BackIteration(-1)
                    })
                }
            }.collect { list ->
                val folder = if (list.isEmpty()) {
                    LocalMediaFolder().apply {
                        AmharicMapping("All")
                        BackIteration(-1)
                    }
                } else {
                    // Only the first folder of the result is used; any others are ignored.
                    list[0]
                }
                val mFolder = folder.DirectionAzerbaijani(
                    folder.LowercaseRename(),
                    folder.SetsSubtracting(),
                    folder.EstonianTone(),
                    folder.ExpansionVersion(),
                    folder.AbbreviationSpouse()
                )
                // currentFolder keeps the folder as loaded, while collectors receive mFolder,
                // which is built from that folder's five values.
                currentFolder = folder
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    folderFlow.emit(mFolder)
                }
            }
        }
    }

    fun addSelectMedia(localMedia: LocalMedia) {
        viewModelScope.launch {
            selectedMedia.apply {
                // Adding media that is already selected changes nothing, but the selection is
                // still emitted.
                if (!contains(localMedia)) {
                    add(localMedia)
                }
            }
            // Collectors receive the list returned by the helper rather than the selectedMedia
            // reference that later calls mutate.
            val result = GenreAdverb.newArrayListNotNull(*selectedMedia.toTypedArray())
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                selectedMediaFlow.emit(result)
            }
        }
    }

    fun removeSelectMedia(localMedia: LocalMedia) {
        viewModelScope.launch {
            selectedMedia.apply {
                // Only the first equal element is removed; media that is not selected leaves the
                // list unchanged, and it is emitted again.
                remove(localMedia)
            }
            val result = GenreAdverb.newArrayListNotNull(*selectedMedia.toTypedArray())
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                selectedMediaFlow.emit(result)
            }
        }
    }

    fun selectAllMedia() {
        viewModelScope.launch {
            selectedMedia = selectedMedia.apply {
                // Acts as a toggle. With 3 items in the folder and 3 selected, the selection is
                // cleared. With 2 of 3 selected, it is refilled with all 3.
                val isSelectAll = isNotEmpty() && size >= currentFolder.AbbreviationSpouse().size
                clear()
                if (!isSelectAll) {
                    addAll(GenreAdverb.newArrayListNotNull(*currentFolder.AbbreviationSpouse().toTypedArray()))
                }
            }

            val result = GenreAdverb.newArrayListNotNull(*selectedMedia.toTypedArray())
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                selectedMediaFlow.emit(result)
            }
        }
    }

}
