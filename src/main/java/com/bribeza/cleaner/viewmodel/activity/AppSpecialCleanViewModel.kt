/*
 * Keeps the state for scanning and listing one app-specific cache type. init stores the source and
 * type, then starts collecting the scanner's cleaning flow in viewModelScope. scan() asks the
 * scanner to scan cleanType. Each cleaning-state value publishes on cacheFlow the caches that have
 * files, and those files are kept in fileInfoMap. The scanner is stopped when the view model is
 * cleared.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bribeza.cleaner.util.scanner.AppSpecialClean
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.util.scanner.AppSpecialCleanScanner
import com.bribeza.cleaner.util.scanner.FileInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AppSpecialCleanViewModel(application: Application) : AndroidViewModel(application) {

    var from = ""
        private set
    var cleanType = AppSpecialClean.YOUTUBE
    private val scanner = AppSpecialCleanScanner.create()
    var cacheFlow: MutableSharedFlow<List<AppSpecialCleanCache>> = MutableSharedFlow()
    var cleaningFlow: MutableSharedFlow<Boolean> = scanner.isCleaningFlow()

    fun init(from: String, appSpecialClean: AppSpecialClean) {
        this.from = from
        this.cleanType = appSpecialClean
        viewModelScope.launch {
            // Each value from the scanner's flow rebuilds the list. When the flag is true,
            // cacheList stays empty, so cacheFlow emits an empty list while cleaning.
            cleaningFlow.collect { isCleaning ->
                val cacheList = mutableListOf<AppSpecialCleanCache>()
                if (isCleaning) {
                    AppSpecialCleanCache.values().toList()
                } else {
                    // Only caches with at least one file are listed. Their files are copied into a
                    // new ArrayList under the enum name, and getFiles reads them back by that
                    // name.
                    for (cache in AppSpecialCleanCache.values()) {
                        val files = ArrayList(scanner.filesFor(cache))
                        if (files.size > 0) {
                            cacheList.add(cache)
                            fileInfoMap[cache.name] = files
                        }
                    }
                }
                cacheFlow.emit(cacheList)
            }
        }

    }

    /**
     * Keyed by AppSpecialCleanCache name and filled only by the collector that init starts.
     */
    val fileInfoMap: MutableMap<String, MutableList<FileInfo>> = mutableMapOf()

    override fun onCleared() {
        super.onCleared()
        // Stops the scanner so it does not keep running after the view model is gone.
        scanner.stop()
    }

    // The name AppSpecialCleanActivity collects the scanning state by.
    fun SetsSubtracting() = cleaningFlow
    fun FieldTennis() = getApplication<Application>()
    fun ExactProlog() = from
    fun TryNotifies() = fileInfoMap
    fun AbbreviationSpouse(from: String, appSpecialClean: AppSpecialClean) = init(from, appSpecialClean)

    fun scan() {
        scanner.scan(cleanType)
    }

    fun getFiles(cleanCache: AppSpecialCleanCache): List<FileInfo> {
        // A cache with no stored entry yields a new empty list rather than null.
        return (fileInfoMap[cleanCache.name] ?: arrayListOf())
    }

    fun isScanning(): Boolean {
        return scanner.isScanning()
    }

    fun isDone(): Boolean {
        return scanner.isDone()
    }

}
