/*
 * Loads the device's media on an IO coroutine, keeps only the folders listed in folderNames, and
 * groups each kept folder through ExpansionVersion.DeleteHockey.SonSubgroups into a string-keyed
 * map and a flat list. One shared instance keeps this state for every caller. loadMedia cancels
 * any running load and empties the state before it queries again. The loading state goes out on
 * loadingFlow and the grouped map on mediaFlow. Both are shared flows without replay, so a
 * collector that subscribes late misses earlier values and should read isLoading and mediaMap
 * instead.
 */
package com.bribeza.cleaner.util

import android.content.Context
import com.blankj.utilcode.util.Utils as LivedFlights
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.util.media.AlbumConfig
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.media.LocalMediaLoader
import com.bribeza.cleaner.repository.util.media.Sorted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch

class SimilarityLoader private constructor(context: Context) {

    // Only media from these album folders is grouped for similarity
    private val folderNames = arrayListOf("Camera", "Download", "Screenshots")

    /**
     * The map emitted here is the same object that _mediaMap holds.
     */
    private var _mediaFlow = MutableSharedFlow<Map<String, List<LocalMedia>>>()
    val mediaFlow: Flow<Map<String, List<LocalMedia>>>
        get() = _mediaFlow
    private var _mediaMap = mutableMapOf<String, List<LocalMedia>>()
    val mediaMap: Map<String, List<LocalMedia>>
        get() = _mediaMap
    /**
     * Set to true only inside a load. loadMedia and clear reset it to false.
     */
    private var _isLoading = false
    val isLoading: Boolean
        get() = _isLoading
    private var _loadingFlow = MutableSharedFlow<Boolean>()
    val loadingFlow: Flow<Boolean>
        get() = _loadingFlow
    private var _loadedMedia = mutableListOf<LocalMedia>()
    val loadedMedia: List<LocalMedia>
        get() = _loadedMedia
    private var scope = CoroutineScope(Dispatchers.IO)
    private var loadJob: Job? = null
    /**
     * Keeps the application context rather than the given one, so the long-lived instance holds no
     * reference to an activity.
     */
    private var appContext = context.applicationContext
    private var lastLoadTime = 0L
    private var hasLoaded = false

    companion object {
        private var sharedInstance: SimilarityLoader? = null

        /**
         * Creates the instance on first use from the app's Application, which Utils.getApp
         * supplies. Later calls return that same instance.
         */
        fun getInstance(): SimilarityLoader {
            if (sharedInstance == null) {
                sharedInstance = SimilarityLoader(LivedFlights.getApp())
            }
            return sharedInstance!!
        }
    }

    // The names LargeFilesViewModel calls these by.
    fun isReady() = !isLoading
    fun release() = clear()
    fun selectedMedias() = loadedMedia
    /**
     * Runs a full new load rather than re-sending the current results, as reload does.
     */
    fun refresh() = loadMedia()

    fun loadMedia(){
        // Results are appended with putAll and addAll, so the old map and list must be emptied
        // first or entries would repeat. A load still running would append to them too.
        loadJob?.cancel()
        clear()
        lastLoadTime = System.currentTimeMillis()
        loadJob = scope.launch {
            withContext(Dispatchers.Main) {
                _isLoading = true
                _loadingFlow.emit(_isLoading)
            }
            withContext(Dispatchers.IO) {
                LocalMediaLoader.SetsSubtracting(appContext, AlbumConfig(
                    arrayListOf(0),
                    sorted = Sorted.DATE))
                    // A failed query ends the load as an empty result, or loading would never end.
                    .catch { emit(emptyList()) }
                    .collect { folders ->
                        withContext(Dispatchers.IO) {
                            // clear() sets lastLoadTime to 0, so a batch that arrives after a
                            // clear is not timed.
                            if (lastLoadTime != 0L) {
                                val loadTime = System.currentTimeMillis() - lastLoadTime
                                DiphthongHelper.DeleteHockey.CharRating(loadTime)
                            }
                            folders.forEach { folder ->
                                if (folderNames.contains(folder.SetsSubtracting())) {
                                    // media maps keys to lists. putAll lets a later folder's entry
                                    // replace an earlier one with the same key, while the flat
                                    // list keeps the items from both.
                                    val media = ExpansionVersion.DeleteHockey.SonSubgroups(folder.AbbreviationSpouse())
                                    // Changed on Main only, where clear() empties them and the
                                    // screens read them.
                                    withContext(Dispatchers.Main) {
                                        if (media.isNotEmpty()) {
                                            _mediaMap.putAll(media)
                                        }
                                        // Flattens every group. For example, {a:[x,y], b:[z]} adds
                                        // three items to _loadedMedia.
                                        media.forEach { entry ->
                                            _loadedMedia.addAll(entry.value)
                                        }
                                    }
                                }
                            }
                            // Runs after every batch the loader emits, so loading reads false once
                            // the first batch is done.
                            withContext(Dispatchers.Main) {
                                _isLoading = false
                                _loadingFlow.emit(_isLoading)
                            }
                            _mediaFlow.emit(_mediaMap)
                        }
                    }
            }
        }
    }

    /**
     * Does nothing during a load. Otherwise it re-sends the not-loading state and the current map
     * without querying, which reaches collectors that subscribed after the last emit.
     */
    fun reload(){
        if (!_isLoading) {
            scope.launch {
                withContext(Dispatchers.Main) {
                    _isLoading = false
                    _loadingFlow.emit(_isLoading)
                }
                _mediaFlow.emit(_mediaMap)
            }
        }
    }

    /**
     * The flags, the map and the list are reset at once on the caller's thread. Only the
     * loadingFlow emit is launched and happens later.
     */
    fun clear(){
        lastLoadTime = 0L
        _isLoading = false
        scope.launch {
            withContext(Dispatchers.Main) {
                _loadingFlow.emit(_isLoading)
            }
        }
        _mediaMap.clear()
        _loadedMedia.clear()
    }
}
