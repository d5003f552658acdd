/*
 * Walks the data folders of the given AppSpecialClean entries on the IO dispatcher and sorts
 * matching files and folders into AppSpecialCleanCache categories, keeping a FileInfo list and a
 * counter per category name. startScan builds the file, folder and ad regex lists and launches one
 * lazy job per root path into jobQueue. Each job walks its root through scanFile and
 * recursionFile, which record hits through updateCleanCacheList, then calls checkJob. checkJob
 * drops finished jobs and, once the queue is empty, clears isScanning and emits false on
 * scanningFlow, which got true at start. stop cancels the scope and nulls both maps; getFiles and
 * getCount recreate the maps, and startScan rebuilds the scope.
 */
package com.bribeza.cleaner.util.scanner

import android.content.Context
import com.blankj.utilcode.util.Utils as LivedFlights
import com.blankj.utilcode.util.FileUtils as PureInvite
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper as CacheHelper
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 应用特殊文件扫描器
 */
class AppSpecialCleanScanner(val context: Context) {

    /**
     * Replaced rather than reused after stop cancels it; startScan checks isActive to decide.
     */
    private var scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds one job per scanned root path; checkJob treats an empty queue as the end of the scan.
     */
    private var jobQueue: LinkedBlockingQueue<Job>? = LinkedBlockingQueue()
    /**
     * Emits true when a scan starts and false once checkJob sees all jobs finished; with no
     * replay, late collectors miss earlier values.
     */
    val scanningFlow = MutableSharedFlow<Boolean>()

    val isScanning = AtomicBoolean(false)
    val isReady = AtomicBoolean(true)
    /**
     * Incremented once for every FileInfo added, across all scans.
     */
    private var scanCount = AtomicLong(0L)
    /**
     * Set by each scan's launcher coroutine; checkJob subtracts it to log the duration.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Keyed by AppSpecialCleanCache.name. It is null after stop until getFiles or the next scan
     * recreates it.
     */
    private var cacheFiles: MutableMap<String, MutableList<FileInfo>>? = ConcurrentHashMap(
        CleanCache.values().size
    )

    private var cacheCounts: MutableMap<String, AppSpecialCleanCacheCount>? = ConcurrentHashMap(
        CleanCache.values().size
    )

    /**
     * Exact absolute paths, refilled from CacheHelper.ExactProlog on every startScan, that
     * updateCleanCacheList will not record.
     */
    private val skipPaths = mutableListOf<String>()

    companion object {
        fun create() = getInstance()

        //文件列表初始化长度
        private const val FILE_LIST_CAPACITY = 100

        private const val TAG = "AppFileScanner"

        private var instance: AppSpecialCleanScanner? = null

        // Builds the singleton lazily from the application context, so it does not hold an
        // Activity.
        fun getInstance(): AppSpecialCleanScanner {
            if (instance == null) {
                instance = AppSpecialCleanScanner(LivedFlights.getApp().applicationContext)
            }
            return instance!!
        }
    }

    // The names AppSpecialCleanViewModel calls these by.
    fun isCleaningFlow() = scanningFlow
    fun filesFor(cleanCache: AppSpecialCleanCache) = getFiles(cleanCache)
    fun scan(vararg cleans: AppSpecialClean) = startScan(*cleans)
    fun isScanning() = isScanningNow()
    /**
     * This is only the negation of the scanning flag, so it is also true before any scan has
     * started.
     */
    fun isDone() = !hasActiveScan()

    /**
     * Clearing isScanning makes checkJob return early; nulling the maps drops results; cancelling
     * the scope stops running jobs and makes the next startScan build a new scope.
     */
    fun stop() {
        isReady.set(false)
        isScanning.set(false)
        cacheFiles = null
        cacheCounts = null
        scope.cancel()
    }

    /**
     * Empty folders become JUNK_FILES. A non-empty folder matching a folder regex is recorded
     * whole without descending; any other folder is walked. Files are sorted by extension, then by
     * name regexes.
     */
    private suspend fun scanFile(
        file: File,
        fileNameFilter: List<Regex>,
        folderNameFilter: List<Regex>,
        adJunkFilterRegexList: List<Regex>
    ) {
        if (file.isDirectory) {
            //文件夹
            val path = file.absolutePath

            //空文件夹
            if (file.listFiles().isNullOrEmpty()) {
                // These two Android roots are never recorded, even when empty.
                if (!path.endsWith("/Android/obb") && !path.endsWith("/Android/data")) {
                    updateCleanCacheList(AppSpecialCleanCache.JUNK_FILES, file)
                }
            } else {
                if (folderNameFilter.any { DiphthongHelper.DeleteHockey(file, it) }) {
                    //特殊文件夹
                    updateCleanCacheList(AppSpecialCleanCache.JUNK_FILES, file)
                } else {
                    //递归文件
                    recursionFile(file, fileNameFilter, folderNameFilter, adJunkFilterRegexList)
                }
            }
        } else {
            //文件
            val filePath = file.absolutePath
            // The extension keeps its dot and case: "/a/b/pic.JPG" gives ".JPG". A path like
            // "/a.b/file" gives ".b/file", which matches no type set.
            val lastIndex = filePath.lastIndexOf(".")

            if (lastIndex != -1) {
                val fileType = filePath.substring(lastIndex)
                // The first matching set wins in the order image, audio, video, document, and a
                // typed file skips the junk checks.
                val cleanCache = when {
                    //图片
                    fileType in DiphthongHelper.LowercaseRename() -> AppSpecialCleanCache.IMAGE
                    //音频
                    fileType in DiphthongHelper.ExactProlog() -> AppSpecialCleanCache.AUDIO
                    //视频
                    fileType in DiphthongHelper.AbbreviationSpouse() -> AppSpecialCleanCache.VIDEO
                    //文档
                    fileType in DiphthongHelper.EntersPromise() -> AppSpecialCleanCache.DOCUMENT
                    else -> null
                }

                if (cleanCache != null) {
                    updateCleanCacheList(cleanCache, file)
                    return
                }
            }

            //垃圾文件
            fileNameFilter.forEach {
                if (DiphthongHelper.DeleteHockey(file, it)) {
                    //广告文件
                    val isAdJunk = adJunkFilterRegexList.any { re -> DiphthongHelper.DeleteHockey(file, re) }
                    updateCleanCacheList(
                        cleanCache = AppSpecialCleanCache.JUNK_FILES,
                        file = file
                    )
                    if (isAdJunk) return
                }
            }
        }
    }

    /**
     * Returns the stored counter or creates one at 0. The lookup and put run under
     * synchronized(this), so two callers cannot create two counters for one key.
     */
    fun getCount(cleanCache: AppSpecialCleanCache): AppSpecialCleanCacheCount {
        val key = cleanCache.name

        if (cacheCounts == null) {
            cacheCounts = Collections.synchronizedMap(mutableMapOf())
        }

        return synchronized(this) {
            cacheCounts?.get(key) ?: AppSpecialCleanCacheCount(cleanCache, 0).also {
                cacheCounts?.put(key, it)
            }
        }
    }

    /**
     * The list is a CopyOnWriteArrayList, so readers can iterate it while a scan appends. The
     * lookup and put are synchronized like getCount.
     */
    fun getFiles(cleanCache: AppSpecialCleanCache): MutableList<FileInfo> {
        val key = cleanCache.name

        if (cacheFiles == null) {
            cacheFiles = ConcurrentHashMap(CleanCache.values().size)
        }

        return synchronized(this) {
            cacheFiles?.get(key) ?: CopyOnWriteArrayList<FileInfo>(
                ArrayList(FILE_LIST_CAPACITY)
            ).also {
                cacheFiles?.put(key, it)
            }
        }
    }

    /**
     * A null listFiles result (unreadable folder) or an empty one adds nothing. Each child goes
     * back through scanFile, so recursion depth follows folder depth.
     */
    private suspend fun recursionFile(
        file: File,
        fileNameFilter: List<Regex>,
        folderNameFilter: List<Regex>,
        adJunkFilterRegexList: List<Regex>
    ) {
        file.listFiles()?.let {
            if (it.isEmpty()) return

            for (childFile in it) {
                scanFile(childFile, fileNameFilter, folderNameFilter, adJunkFilterRegexList)
            }
        }
    }

    fun startScan(vararg cleans: AppSpecialClean) {
        // After stop, isActive is false, so a fresh scope and queue are built and isReady is set
        // again.
        if (!scope.isActive) {
            //重新初始化关键配置
            scope = CoroutineScope(Dispatchers.IO)
            jobQueue = LinkedBlockingQueue()
            isReady.set(true)
        }

        val paths = mutableListOf<File>().also { list ->
            cleans.forEach {
                list.add(File(it.dataAbsolutePath))
            }
        }

        val fileRegexList = mutableListOf<String>()
        val folderRegexList = mutableListOf<String>()
        val adRegexList = mutableListOf<String>()

        // The file and folder regex lists each combine two helper lists; the ad list takes one.
        DiphthongHelper.also {
            fileRegexList.addAll(it.DirectionAzerbaijani())
            fileRegexList.addAll(it.TrimmingTurkish())
            folderRegexList.addAll(it.TryNotifies())
            folderRegexList.addAll(it.RequestProcess())
            adRegexList.addAll(it.DiphthongHelper())
        }

        skipPaths.apply {
            clear()
            addAll(CacheHelper.ExactProlog())
        }

        // With no roots nothing is launched and scanningFlow emits nothing.
        if (paths.isNotEmpty()) {
            scope.launch(Dispatchers.IO) {
                startTime = System.currentTimeMillis()
                log { "recursionFile: START $startTime" }

                // New maps at the start of each scan drop the results of the previous scan.
                cacheFiles = ConcurrentHashMap()
                cacheCounts = ConcurrentHashMap()

                // Each pattern passes through EstonianTone (folder patterns through
                // ExpansionVersion) and is lowercased with the default locale before it is
                // compiled.
                val fileNameFilter = fileRegexList.map {
                    val srcRegex = DiphthongHelper.EstonianTone(it)
                        .lowercase(Locale.getDefault())
                    Regex(srcRegex)
                }
                val folderNameFilter = folderRegexList.map {
                    val srcRegex = DiphthongHelper.ExpansionVersion(it)
                        .lowercase(Locale.getDefault())
                    Regex(srcRegex)
                }
                val adJunkFilterRegexList = adRegexList.map {
                    val srcRegex = DiphthongHelper.EstonianTone(it)
                        .lowercase(Locale.getDefault())
                    Regex(srcRegex)
                }

                // Set before any job starts, so checkJob does not return early.
                isScanning.set(true)
                scanningFlow.emit(true)

                // Each job is created LAZY, queued, then started. This way it is in the queue
                // before it can finish and call checkJob, so a fast job cannot find an empty queue
                // and end the scan early.
                paths.forEach { path ->
                    val job = scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
                        // If the root cannot be listed, its cache and files subfolders are tried
                        // directly.
                        val files =
                            path.listFiles()
                                ?: arrayOf(File("${path.absolutePath}/cache"), File("${path.absolutePath}/files"))

                        for (file in files) {
                            log { file.absolutePath }

                            if (file.isDirectory) {
                                // A top-level folder named "cache" is recorded whole as junk and
                                // not walked. Nested cache folders go through the normal rules.
                                if ("cache" == file.name) {
                                    updateCleanCacheList(
                                        cleanCache = AppSpecialCleanCache.JUNK_FILES,
                                        file = file
                                    )
                                } else {
                                    recursionFile(
                                        file,
                                        fileNameFilter,
                                        folderNameFilter,
                                        adJunkFilterRegexList
                                    )
                                }
                            } else {
                                scanFile(file, fileNameFilter, folderNameFilter, adJunkFilterRegexList)
                            }
                        }

                        delay(500L)

                        // Cancelling its own job makes isCancelled true, so checkJob removes this
                        // job from the queue even though the job is still running.
                        this.cancel()
                        checkJob()
                    }
                    jobQueue?.add(job)

                    job.start()
                }
            }
        }
    }

    /**
     * Removes completed or cancelled jobs and stops as soon as the scan flag is cleared. An empty
     * queue then triggers the end of the scan on Main; for example, 12345 ms is logged as "12345
     * 12".
     */
    private fun checkJob() {
        val queue = jobQueue ?: return

        with(queue.iterator()) {
            while (hasNext()) {
                if (!isScanningNow()) {
                    return
                }

                next().let {
                    if (it.isCompleted || it.isCancelled) {
                        remove()
                    }
                }
            }
        }

        val scanned = queue.size == 0

        if (scanned) {
            scope.launch(Dispatchers.Main) {
                // The recheck on the single Main thread means only the first of several jobs
                // finishing together emits false.
                if (isScanning.get()) {
                    val duration = System.currentTimeMillis() - startTime
                    log { "recursionFile: END $duration ${duration / 1000}" }

                    isScanning.set(false)
                    scanningFlow.emit(false)
                }
            }
        }
    }

    /**
     * 记录文件到对应分类并更新计数，白名单路径跳过
     */
    private suspend fun updateCleanCacheList(
        cleanCache: AppSpecialCleanCache,
        file: File
    ) {
        // Only exact paths are skipped; the children of a skipped folder are still recorded.
        if (file.absolutePath in skipPaths) return

        // Uses FileUtils.getLength and falls back to File.length when that returns 0.
        val size = withContext(Dispatchers.IO) {
            val size = PureInvite.getLength(file)
            if (size == 0L) file.length() else size
        }
        val fileInfo = FileInfo(file.absolutePath, size)
        val list = getFiles(cleanCache)
        // An equal FileInfo is not added or counted twice.
        if (!list.contains(fileInfo)) {
            log { "$cleanCache ${file.absolutePath}" }

            list.add(fileInfo)
            scanCount.incrementAndGet()
            getCount(cleanCache).let {
                // Stores BadStrings() plus one through ExactProlog.
                it.ExactProlog(it.BadStrings() + 1)
            }
        }
    }

    /**
     * The message lambda is passed on uncalled with TAG.
     */
    private fun log(msg: () -> String) {
        DiphthongHelper.AmharicMapping(TAG, msg)
    }

    fun isScanningNow() = isScanning.get()

    /**
     * Reads the same flag as isScanningNow.
     */
    fun hasActiveScan(): Boolean {
        return isScanning.get()
    }
}
