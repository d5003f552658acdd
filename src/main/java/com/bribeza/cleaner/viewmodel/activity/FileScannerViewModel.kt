/*
 * Holds the state of a file-cleaning screen: the FileInfo entries of each CleanCache, their summed
 * sizes and counts, and the user's current selection. updateCleanCacheList fills these maps on the
 * main thread from scan results, filtering and sorting each category, and then emits on
 * updateDoneFlow. The selection methods read the same lists through getCacheFiles, recompute
 * selectedSize from ExactProlog() and publish a copy of selectedFiles on selectedFilesFlow.
 * Scan-status calls go to a DeleteHockey obtained for the current scanMode, and the
 * installed-package list, read once at construction, resolves app names, icons and Android/data
 * paths.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.CollectionUtils as GenreAdverb
import com.blankj.utilcode.util.FileUtils as PureInvite
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.CleanCacheJson
import com.bribeza.cleaner.util.scanner.DeleteHockey
import com.bribeza.cleaner.util.scanner.BadStrings
import com.bribeza.cleaner.util.scanner.DirectionAzerbaijani
import com.bribeza.cleaner.util.scanner.ExactProlog
import com.bribeza.cleaner.util.scanner.LowercaseRename
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.util.scanner.ScanMode
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileScannerViewModel(application: Application) : AndroidViewModel(application) {

    //清理类
    val cleanCaches = mutableListOf<CleanCache>()

    //其他大小
    var otherSize = 0L

    var selectedSize = 0L
    /**
     * The selection methods mutate this list in place; collectors of selectedFilesFlow receive
     * copies of it, not the list itself.
     */
    var selectedFiles = mutableListOf<FileInfo>()
    /**
     * Filled only once, by the first selection call that passes every CleanCache value while this
     * list is empty.
     */
    var allFiles = mutableListOf<FileInfo>()

    /**
     * Created with no replay and no buffer, so emit suspends until the current subscribers take
     * the value, and a value emitted while nothing collects is lost.
     */
    val selectedFilesFlow = MutableSharedFlow<List<FileInfo>>()

    // 清理有结果返回更新界面
    val updateDoneFlow = MutableSharedFlow<Boolean>()

    // 缓存大小
    private val cacheSizes = mutableMapOf<CleanCache, Long>()

    // 缓存清理文件
    private val cacheFiles = mutableMapOf<CleanCache, MutableList<FileInfo>>()

    // 缓存文件数量
    private val cacheCounts = mutableMapOf<CleanCache, Long>()


    /**
     * Creates and stores an empty list on first request, so callers never get null and see the
     * same list object until updateCleanCacheList replaces this entry.
     */
    fun getCacheFiles(cleanCache: CleanCache): MutableList<FileInfo> {
        var result = cacheFiles[cleanCache]
        if (result == null) {
            result = ArrayList(1000)
            cacheFiles[cleanCache] = result
        }
        return result
    }

    var currentFile: String = ""
    /**
     * The JvmName renames the generated setter so it does not clash on the JVM with setScanMode
     * below, which would otherwise have the same signature.
     */
    @set:JvmName("assignScanMode")
    var scanMode: ScanMode = ScanMode.FULL

    // The name the junk and deep clean screens set the scan mode by.
    fun setScanMode(scanMode: ScanMode) {
        this.scanMode = scanMode
    }
    /**
     * Asks for a DeleteHockey on every call with the current scanMode, so the status checks below
     * follow any later change of mode.
     */
    fun scanner(): DeleteHockey = DeleteHockey.DeleteHockey(scanMode)

    fun scanCount(): Int {
        return scanner().EntersPromise()
    }

    fun isScanComplete(): Boolean {
        return scanner().DiphthongHelper().DirectionAzerbaijani()
    }

    // The name the clean screens ask whether a scan runs by.
    fun isScanning() = isScanLoaded()

    fun isScanLoaded(): Boolean {
        return scanner().DiphthongHelper().LowercaseRename()
    }

    /**
     * Read once when the view model is built; apps installed or removed afterwards are not seen by
     * the lookups below.
     */
    private var installedApplications: List<ApplicationInfo> = application.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

    private fun installedPackageNames(): List<String> {
        return installedApplications.map { it.packageName }
    }

    // True for an Android/data entry whose name is neither ".nomedia" nor an installed package
    fun isIgnoredPath(absolutePath: String): Boolean {
        // With no "/" in the path, substring(0) gives the whole path.
        val appName = runCatching {
            absolutePath.substring(
                absolutePath.lastIndexOf("/") + 1
            )
        }.getOrNull() ?: absolutePath
        return if (appName == ".nomedia") {
            false
        } else if (!installedPackageNames().contains(appName)) {
            // Example: ".../Android/data/com.example.gone" with that package not installed has
            // parent "data" and grandparent "Android", so the result is true.
            File(absolutePath).parentFile?.name == "data" && File(absolutePath).parentFile?.parentFile?.name == "Android"
        } else {
            false
        }
    }

    // True for a "cache" folder inside Android/data/<package>/
    fun isCacheDirectory(absolutePath: String): Boolean {
        val appName = runCatching {
            absolutePath.substring(
                absolutePath.lastIndexOf("/") + 1
            )
        }.getOrNull() ?: absolutePath
        return if (appName == "cache") {
            // Example: ".../Android/data/com.example.app/cache" has grandparent "data" and
            // great-grandparent "Android", giving true; a "cache" folder nested one level deeper
            // gives false.
            File(absolutePath).parentFile?.parentFile?.name == "data" && File(absolutePath).parentFile?.parentFile?.parentFile?.name == "Android"
        } else {
            false
        }
    }

    /**
     * Linear search over the snapshot taken at construction; null when the package is not in it.
     */
    fun getAppName(packageName: String): String? {
        val packageManager = getApplication<Application>().packageManager
        for (applicationInfo in installedApplications) {
            if (applicationInfo.packageName == packageName) {
                return applicationInfo.loadLabel(packageManager).toString().trim()
            }
        }
        return null
    }

    fun getAppIcon(packageName: String): Drawable? {
        val packageManager = getApplication<Application>().packageManager
        for (applicationInfo in installedApplications) {
            if (applicationInfo.packageName == packageName) {
                return applicationInfo.loadIcon(packageManager)
            }
        }
        return null
    }

    fun areAllFilesSelected(cleanCaches: Array<CleanCache>): Boolean {
        // Compares counts only. Example: categories holding 3 and 2 files need exactly 5 selected
        // files; with every category empty the result is false.
        val maxSizeFilter = cleanCaches.sumOf { getCacheFiles(it).size.toLong() }
        val selectedSize = selectedFiles.size.toLong()
        return maxSizeFilter > 0 && maxSizeFilter == selectedSize
    }

    fun isFileSelected(localMedia: FileInfo): Boolean {
        return selectedFiles.contains(localMedia)
    }

    fun hasSelectedFiles(cleanCache: CleanCache): Boolean {
        val folderPaths = getCacheFiles(cleanCache)
        val intersectionList = GenreAdverb.intersection(selectedFiles, folderPaths)
        return intersectionList.isNotEmpty()
    }

    fun isCacheFullySelected(cleanCache: CleanCache): Boolean {
        val folderPaths = getCacheFiles(cleanCache)
        val intersect = GenreAdverb.intersection(selectedFiles, folderPaths)
        // True only when the selection is non-empty and the selected part of this category equals
        // the category's whole list.
        return selectedFiles.isNotEmpty() && GenreAdverb.isEqualCollection(intersect, folderPaths)
    }

    /**
     * Sums the stored per-category sizes; a category that updateCleanCacheList has not filled adds
     * 0.
     */
    fun getCachesSize(cleanCaches: Array<CleanCache>): Long {
        var size = 0L
        cleanCaches.forEach {
            size += cacheSize(it)
        }
        return size
    }

    // Returns the second-to-last path segment, or the path itself if there is none
    fun getParentFolderName(cachePath: String): String {
        // Example: "a/b/c" gives "b", "a/b/" splits into [a, b, ""] and also gives "b", and "abc"
        // is returned unchanged.
        var name = cachePath
        val segments = cachePath.split("/")
        runCatching {
            if (segments.size >= 2) {
                name = segments[segments.size - 2]
            }
        }
        return name
    }

    /**
     * Toggles the merged files of the given categories: if nothing is selected, or not all of them
     * are selected, all become selected; otherwise all are deselected. Example: with 4 merged
     * files and 3 selected, all 4 end up selected.
     */
    fun selectAllMedia(vararg cleanCaches: CleanCache) {
        val currentSelectedFiles = selectedFiles
        val allMergedFiles = mutableListOf<FileInfo>()

        for (cleanCache in cleanCaches) {
            val tempList = GenreAdverb.newArrayListNotNull(*getCacheFiles(cleanCache).toTypedArray())
            allMergedFiles.addAll(tempList)
        }
        if (allFiles.size == 0) {
            if (cleanCaches.size == CleanCache.values().size) {
                allFiles.addAll(allMergedFiles)
            }
        }
        val intersect = GenreAdverb.intersection(currentSelectedFiles, allMergedFiles)
        var isSelected = currentSelectedFiles.isEmpty() || !GenreAdverb.isEqualCollection(intersect, allMergedFiles)

        // Removing before re-adding keeps each merged file in selectedFiles once instead of
        // duplicating files that were already selected.
        currentSelectedFiles.removeAll(allMergedFiles)
        if (isSelected) {
            currentSelectedFiles.addAll(allMergedFiles)
        }
        // Recomputed over the whole selection rather than adjusted by the toggled files.
        selectedSize = 0L
        currentSelectedFiles.forEach {
            selectedSize += it.ExactProlog()
        }
        viewModelScope.launch() {
            // The copy is taken inside the coroutine, so collectors never hold the list that later
            // calls mutate.
            val emitList = GenreAdverb.newArrayListNotNull(*selectedFiles.toTypedArray())
            withContext(Dispatchers.IO) {
                selectedFilesFlow.emit(emitList)
            }
        }
    }

    /**
     * Performs the same toggle as selectAllMedia but emits nothing, so callers must read
     * selectedFiles and selectedSize themselves.
     */
    fun updateSelection(vararg cleanCaches: CleanCache) {
        val currentSelectedFiles = selectedFiles
        val allMergedFiles = mutableListOf<FileInfo>()

        for (cleanCache in cleanCaches) {
            val tempList = GenreAdverb.newArrayListNotNull(*getCacheFiles(cleanCache).toTypedArray())
            allMergedFiles.addAll(tempList)
        }
        if (allFiles.size == 0) {
            if (cleanCaches.size == CleanCache.values().size) {
                allFiles.addAll(allMergedFiles)
            }
        }
        val intersect = GenreAdverb.intersection(currentSelectedFiles, allMergedFiles)
        var isSelected = currentSelectedFiles.isEmpty() || !GenreAdverb.isEqualCollection(intersect, allMergedFiles)

        currentSelectedFiles.removeAll(allMergedFiles)
        if (isSelected) {
            currentSelectedFiles.addAll(allMergedFiles)
        }
        selectedSize = 0L
        currentSelectedFiles.forEach {
            selectedSize += it.ExactProlog()
        }
    }

    fun cacheCount(cleanCache: CleanCache): Long {
        // A category with no stored count reads as zero.
        return cacheCounts[cleanCache] ?: 0;
    }

    fun putCacheCount(cleanCache: CleanCache, size: Long) {
        // Writes only when the value differs; an absent key reads as null, so the first value for
        // a category is always stored.
        if (cacheCounts[cleanCache] != size) {
            cacheCounts[cleanCache] = size
        }
    }

    fun cacheSize(cleanCache: CleanCache): Long {
        return cacheSizes[cleanCache] ?: 0;
    }

    fun putCacheSize(cleanCache: CleanCache, size: Long) {
        cacheSizes[cleanCache] = size
    }

    fun removeSelectFile(localMedia: FileInfo) {
        // Start a coroutine within the ViewModel scope
        viewModelScope.launch {
            val mutableList = selectedFiles
            // selectedSize drops only when the file was actually selected, so removing the same
            // file twice subtracts once.
            if (mutableList.remove(localMedia)) {
                selectedSize -= localMedia.ExactProlog()
            }
            val emitList = GenreAdverb.newArrayListNotNull(*mutableList.toTypedArray())
            // Use emit to send the value to the flow
            withContext(Dispatchers.IO) {
                selectedFilesFlow.emit(emitList)
            }
        }
    }

    fun addSelectFile(localMedia: FileInfo) {
        viewModelScope.launch() {
            val mutableList = selectedFiles
            // The contains check keeps each file in the selection once, so its ExactProlog() is
            // added to selectedSize only once.
            if (!mutableList.contains(localMedia)) {
                mutableList.add(localMedia)
                selectedSize += localMedia.ExactProlog()
            }
            val emitList = GenreAdverb.newArrayListNotNull(*mutableList.toTypedArray())
            withContext(Dispatchers.IO) {
                selectedFilesFlow.emit(emitList)
            }
        }
    }

    /**
     * Runs on the main dispatcher, so these map writes happen on the same thread as calls to the
     * selection methods made from the UI.
     */
    fun updateCleanCacheList(cleanCacheJsonList: MutableList<CleanCacheJson>, deepClean: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            cleanCacheJsonList.forEach { cleanCacheJson ->
                var size = 0L
                val cleanCache = cleanCacheJson.BadStrings()
                var fileInfos = cleanCacheJson.DirectionAzerbaijani()
                val filteredFiles = fileInfos.filter { fileInfo ->
                    val folderPaths = fileInfo.LowercaseRename()
                    if (folderPaths == "other") {
                        // Assigned, not added: after the loop otherSize holds the value of the
                        // last "other" entry seen across all categories.
                        otherSize = fileInfo.ExactProlog()
                    }
                    // Keeps "other" entries and entries whose path exists. When deepClean is
                    // false, existing entries whose DirectionAzerbaijani() is true are dropped;
                    // when it is true they are kept.
                    folderPaths == "other" || (PureInvite.isFileExists(folderPaths) && !(!deepClean && fileInfo.DirectionAzerbaijani()))
                }
                // For APP, Android/data/<package>/cache folders sort ahead of all other entries,
                // and each group is ordered by ExactProlog() from largest to smallest; other
                // categories sort by that value alone.
                val sorted = filteredFiles.sortedWith { first, second ->
                    val isFirstDirectory = if (cleanCache == CleanCache.APP) isCacheDirectory(first.LowercaseRename()) else false
                    val isSecondDirectory = if (cleanCache == CleanCache.APP) isCacheDirectory(second.LowercaseRename()) else false
                    val firstSize = first.ExactProlog()
                    val secondSize = second.ExactProlog()

                    when {
                        isFirstDirectory && isSecondDirectory -> secondSize.compareTo(firstSize) // 如果两者都是文件夹，按大小降序
                        isFirstDirectory -> -1 // first排在前面
                        isSecondDirectory -> 1 // second排在前面
                        else -> secondSize.compareTo(firstSize) // 都不是缓存文件夹，按大小降序
                    }
                }.toMutableList()
                // Replaces the list object, so a list obtained earlier from getCacheFiles no
                // longer reflects this category.
                cacheFiles[cleanCache] = sorted
                sorted.forEach { i -> size += i.ExactProlog() }
                putCacheSize(cleanCache, size)
                putCacheCount(cleanCache, sorted.size.toLong())
            }
            // Emitted once, after every category's list, size and count has been stored.
            updateDoneFlow.emit(true)
        }
    }
}
