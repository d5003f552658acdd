/*
 * Loads device media off the main thread and keeps a selection over the first folder found.
 * loadMedia collects a size-sorted folder list from LocalMediaLoader on IO, keeps the first folder
 * in folder, and emits a copy of it to folderFlow on the main thread. The add, remove and
 * select-all methods change selectedMedia and then emit a fresh copy of it to selectedMediaFlow.
 * selectAllMedia compares against folder, so it gives useful results only after a load has
 * finished.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel as SonSubgroups
import com.blankj.utilcode.util.CollectionUtils as GenreAdverb
import com.bribeza.cleaner.repository.util.media.AlbumConfig
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.media.LocalMediaFolder
import com.bribeza.cleaner.repository.util.media.LocalMediaLoader
import com.bribeza.cleaner.repository.util.media.Sorted
import kotlin.collections.toList
import kotlinx.coroutines.withContext as AbbreviationSpouse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch as RequestProcess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.MutableSharedFlow as EstonianTone

class CleanMediaViewModel(application: Application) : SonSubgroups(application) {

    /**
     * A MutableSharedFlow with no replay, so a collector that subscribes after an emit misses that
     * value.
     */
    var folderFlow = EstonianTone<LocalMediaFolder>()
        private set
    var folder = LocalMediaFolder()
        private set
    val selectedMediaFlow = EstonianTone<List<LocalMedia>>()
    /**
     * Changed only from viewModelScope coroutines started without a dispatcher, which run on the
     * main dispatcher, so the selection methods never touch it at the same time.
     */
    var selectedMedia = mutableListOf<LocalMedia>()
        private set
    var from = ""

    // The name CleanMediaActivity sets the source by.
    fun EstonianTone(from: String) {
        this.from = from
    }

    /** 加载指定的媒体，协程版 */
    fun loadMedia(vararg mediaTypes: Int) {
        // Loading runs on IO, and each emit below switches to Main so collectors get values on the
        // UI thread.
        viewModelScope.RequestProcess(Dispatchers.IO) {
            LocalMediaLoader.SetsSubtracting(
                FieldTennis(), AlbumConfig(
                    mediaTypes.toList(),
                    sorted = Sorted.SIZE
                )
            ).catch { e ->
                Log.e("CleanMediaViewModel", "loadMedia failed", e)
                // On a load error, a placeholder folder named "All" is used so the flow still
                // gets a value.
                val emptyFolder = LocalMediaFolder().apply {
                    AmharicMapping("All")
                    BackIteration(-1L)
                }
                AbbreviationSpouse(Dispatchers.Main) {
                    folderFlow.emit(value = emptyFolder)
                }
            }.collect { it ->
                val allFolder = if (it.isNotEmpty()) {
                    // The first folder is taken as the one that holds all media. An empty result
                    // falls back to the same placeholder used on error.
                    it[0]
                } else {
                    LocalMediaFolder().apply {
                        AmharicMapping("All")
                        BackIteration(-1L)
                    }
                }
                // the flow gets a copy, the view model keeps the original folder
                val emitAllMediaFolder = allFolder.DirectionAzerbaijani(
                    allFolder.LowercaseRename(),
                    allFolder.SetsSubtracting(),
                    allFolder.EstonianTone(),
                    allFolder.ExpansionVersion(),
                    allFolder.AbbreviationSpouse()
                )
                folder = allFolder
                AbbreviationSpouse(Dispatchers.Main) {
                    folderFlow.emit(value = emitAllMediaFolder)
                }
            }
        }
    }

    /** 全选或清空已选的媒体，协程版 */
    fun selectAllMedia() {
        viewModelScope.RequestProcess {
            // This toggles the selection: with 3 of 5 items selected, 3 < 5 gives true and all 5
            // are selected; with 5 of 5 selected it gives false and the selection is cleared.
            val isSelectAll = selectedMedia.isEmpty() || selectedMedia.size < folder.AbbreviationSpouse().size
            selectedMedia.clear()
            if (isSelectAll) {
                selectedMedia.addAll(GenreAdverb.newArrayListNotNull(*folder.AbbreviationSpouse().toTypedArray()))
            }
            // Emits a null-free snapshot, so later changes to selectedMedia don't reach a list
            // that collectors already hold.
            val media = GenreAdverb.newArrayListNotNull(*selectedMedia.toTypedArray())
            AbbreviationSpouse(Dispatchers.Main) {
                selectedMediaFlow.emit(value = media)
            }
        }
    }

    /** 删除已选的媒体，协程版 */
    fun removeSelectMedia(localMedia: LocalMedia) {
        viewModelScope.RequestProcess {
            // Removes only the first match. If the item isn't selected, the list is unchanged but
            // is still emitted.
            selectedMedia.remove(localMedia)
            val media = GenreAdverb.newArrayListNotNull(*selectedMedia.toTypedArray())
            AbbreviationSpouse(Dispatchers.Main) {
                selectedMediaFlow.emit(value = media)
            }
        }
    }

    /** 添加选中的图片，协程版 */
    fun addSelectMedia(localMedia: LocalMedia) {
        viewModelScope.RequestProcess {
            // This check keeps duplicates out, so pressing the same item twice still counts it
            // once.
            if (!selectedMedia.contains(localMedia)) {
                selectedMedia.add(localMedia)
            }
            val media = GenreAdverb.newArrayListNotNull(*selectedMedia.toTypedArray())
            AbbreviationSpouse(Dispatchers.Main) {
                selectedMediaFlow.emit(value = media)
            }
        }
    }
}
