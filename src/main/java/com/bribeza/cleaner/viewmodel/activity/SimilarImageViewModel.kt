/*
 * Exposes the shared SimilarityLoader's grouped similar images to the UI and keeps the user's
 * selection of them. Groups arrive as a map from a key to its media; readiness is the inverse of
 * the loader's loading flow. The selection is one list, selectedMedia, that every mutator edits in
 * place and then emits as a fresh copy on selectedMediaFlow, so collectors never hold the list
 * being changed.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils as GenreAdverb
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.SimilarityLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SimilarImageViewModel(application: Application) : AndroidViewModel(application) {
    val keywords = ArrayList<String>()
    var from = ""

    // The name the similar-photo screen sets the source by.
    fun setSource(from: String) {
        this.from = from
    }
    private val similarityLoader: SimilarityLoader = SimilarityLoader.getInstance()
    val mediaMap: Map<String, List<LocalMedia>>
        get() = similarityLoader.mediaMap
    val similarMapState: Flow<Map<String, List<LocalMedia>>>
        get() = similarityLoader.mediaFlow

    val readyState: Flow<Boolean>
        get() = similarityLoader.loadingFlow.map { !it }

    val allMedia: List<LocalMedia>
        get() = similarityLoader.loadedMedia

    val mediaMapFlow = MutableSharedFlow<Map<String, List<LocalMedia>>>()
    val selectedMediaFlow = MutableSharedFlow<List<LocalMedia>>()

    /**
     * Returns a copy of the key's group, or an empty list for an unknown key, so callers can
     * change it without touching the loader's map.
     */
    fun selectedMediaFor(key: String): MutableList<LocalMedia> {
        val similarMap = mediaMap
        return ArrayList(similarMap[key] ?: ArrayList())
    }

    var selectedMedia: MutableList<LocalMedia> = ArrayList()
        private set

    fun addMediaForKeys(vararg keys: String) {
        val current = selectedMedia
        val addMedia = ArrayList<LocalMedia>()
        keys.forEach {
            addMedia.addAll(ArrayList(selectedMediaFor(it)))
        }
        // Toggle: the keys' media are removed, and added back unless all of them were already selected
        val intersect = GenreAdverb.intersection(current, addMedia)
        // Example: with {a} selected and keys giving {a,b}, the intersection {a} differs from
        // {a,b}, so both are added; with {a,b} already selected, they are only removed.
        val deRepeat = current.isEmpty() || !GenreAdverb.isEqualCollection(intersect, addMedia)
        current.removeAll(addMedia)
        if (deRepeat) {
            current.addAll(addMedia)
        }
        val arrayList = ArrayList(current)
        // The copy is taken before launching, so later edits to selectedMedia do not change what
        // collectors receive; with no collector the flow has no replay, so the list is dropped.
        viewModelScope.launch(Dispatchers.IO) {
            selectedMediaFlow.emit(arrayList)
        }
    }

    fun addSelectMedia(localMedia: LocalMedia) {
        viewModelScope.launch {
            val current = selectedMedia
            if (!selectedMedia.contains(localMedia)) {
                current.add(localMedia)
            }
            val arrayList = ArrayList(current)
            withContext(Dispatchers.IO) {
                selectedMediaFlow.emit(arrayList)
            }
        }
    }

    fun removeSelectMedia(localMedia: LocalMedia) {
        viewModelScope.launch {
            val current=selectedMedia
            current.remove(localMedia)
            val arrayList = ArrayList(current)
            withContext(Dispatchers.IO) {
                selectedMediaFlow.emit(arrayList)
            }
        }
    }

    fun selectAllMedia() {
        viewModelScope.launch {
            val current=selectedMedia
            val allMedia = allMedia
            // Example: 3 of 5 selected selects all 5; 5 of 5 selected clears the selection.
            val isAllSelected = current.isEmpty() || current.size < allMedia.size
            current.clear()
            if (isAllSelected) {
                current.addAll(ArrayList(allMedia))
            }
            selectedMedia = current
            val arrayList = ArrayList(current)
            withContext(Dispatchers.IO) {
                selectedMediaFlow.emit(arrayList)
            }
        }
    }

    /**
     * Reads the loader's flag once, unlike readyState, which tracks later changes.
     */
    fun isReady(): Boolean {
        return !similarityLoader.isLoading
    }

    fun reload() {
        similarityLoader.reload()
    }
}
