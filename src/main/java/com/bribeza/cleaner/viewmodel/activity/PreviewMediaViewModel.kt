/*
 * Keeps the state of a media preview screen: the full list of media strings, the selected subset,
 * the item being shown and where the pick came from. setMediaData (or setEnterData) loads copies
 * of the lists first; after that, each change edits the backing lists inside viewModelScope and
 * emits either a fresh ArrayList snapshot or the current item on the matching shared flow,
 * switching to Dispatchers.IO just for the emit. The getters return the same list objects these
 * methods change.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class PreviewMediaViewModel(application: Application) : AndroidViewModel(application) {
    // 全部媒体的数据，来源
    var allMediaList: MutableList<String> = mutableListOf()
        private set

    // 选中的媒体数据
    var selectMediaList: MutableList<String> = mutableListOf()
        private set

    // Pick from where
    var from: String = ""
        private set

    /**
     * Built with no replay, so only collectors that are active when a value is emitted receive it.
     */
    val selectListFlow: MutableSharedFlow<List<String>> = MutableSharedFlow()
    var currentShowMedia = ""
        private set
    var currentShowFlow: MutableSharedFlow<String> = MutableSharedFlow()
    var allListFlow: MutableSharedFlow<List<String>> = MutableSharedFlow()

    // The names PreviewMediaActivity reads and sets the media by.
    fun mediaList() = allMediaList
    fun currentMedia() = currentShowMedia
    fun setCurrentMedia(localMedia: String) = updateCurrentShowMedia(localMedia)
    fun currentMediaFlow() = currentShowFlow
    fun selectMediaFlow() = selectListFlow
    fun mediaListFlow() = allListFlow
    fun setEnterData(allMediaList: List<String>, selectMediaList: List<String>, currentShowMedia: String, from: String) =
        setMediaData(allMediaList, selectMediaList, currentShowMedia, from)

    fun setMediaData(
        allMediaList: List<String>,
        selectMediaList: List<String>,
        currentShowMedia: String,
        from: String
    ) {
        // Clearing and refilling keeps the same list objects, so callers already holding
        // mediaList() see the new content.
        this.allMediaList.clear()
        this.allMediaList.addAll(allMediaList)
        this.selectMediaList.clear()
        this.selectMediaList.addAll(selectMediaList)
        this.from = from
        // Goes through updateCurrentShowMedia so the entry item is also pushed on currentShowFlow.
        updateCurrentShowMedia(currentShowMedia)
    }

    fun removeSelectMedia(localMedia: String) {
        viewModelScope.launch {
            selectMediaList.remove(localMedia)
            // A copy is emitted so later edits to selectMediaList can't change a list that
            // collectors already got.
            val newList = ArrayList<String>(selectMediaList)
            withContext(Dispatchers.IO) {
                selectListFlow.emit(newList)
            }
        }
    }

    fun removeCurrentMedia() {
        viewModelScope.launch {
            val ms: MutableList<String> = allMediaList
            val sm: MutableList<String> = selectMediaList
            val cm = currentShowMedia
            // The index is taken before removal so it then points at the successor: in [a, b, c],
            // removing b (index 1) shows c, and removing c (index 2) shows b. If cm was absent or
            // the list ends up empty, currentShowMedia is left unchanged.
            val index = ms.indexOf(cm)
            ms.remove(cm)
            sm.remove(cm)
            // Show the item that took the removed one's place, or the last one
            if (index != -1) {
                if (ms.size > 0) {
                    currentShowMedia =
                        if (index < ms.size) ms.get(index) else ms.get(ms.size - 1)
                }
            }
            val allList = ArrayList<String>(ms)
            val selectList = ArrayList<String>(sm)
            withContext(Dispatchers.IO) {
                currentShowFlow.emit(currentShowMedia)
                selectListFlow.emit(selectList)
                allListFlow.emit(allList)
            }
        }
    }

    fun addSelectMedia(localMedia: String) {
        viewModelScope.launch {
            // Selecting an item that is already selected adds nothing but still re-emits the list.
            if (!selectMediaList.contains(localMedia)) {
                selectMediaList.add(localMedia)
            }
            val newList = ArrayList<String>(selectMediaList)
            withContext(Dispatchers.IO) {
                selectListFlow.emit(newList)
            }
        }
    }

    fun updateCurrentShowMedia(localMedia: String) {
        viewModelScope.launch {
            currentShowMedia = localMedia
            withContext(Dispatchers.IO) {
                currentShowFlow.emit(localMedia)
            }
        }
    }
}
