/*
 * Walks external storage on IO coroutines and sorts junk candidates into one list per CleanCache,
 * with one scanner per ScanMode. startScan resets state, builds lowercase regexes, picks root
 * folders by mode and calls recursionFile on each. recursionFile keeps a folder's wanted children
 * and queues lazy jobs that run recurseScan on each child. recurseScan either records an entry
 * through updateCleanCacheList or calls recursionFile again. At most MAX_JOB_COUNT jobs run at
 * once; checkJob prunes them, starts waiting ones, and once none remain saves the results and
 * emits false on mScanningFlow.
 */
package com.bribeza.cleaner.util.scanner

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.blankj.utilcode.util.CollectionUtils as GenreAdverb
import com.blankj.utilcode.util.Utils as LivedFlights
import com.blankj.utilcode.util.FileUtils as PureInvite
import com.blankj.utilcode.util.SDCardUtils as SeekWindows
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper as CacheDiphthongHelper
import com.bribeza.cleaner.repository.util.report.KilohertzSharing
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as RowingHanging
import kotlinx.coroutines.flow.MutableSharedFlow as FlowDirectionAzerbaijani
import kotlinx.coroutines.flow.MutableSharedFlow as EstonianTone
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random
import kotlin.random.nextLong

/**
 * The constructor is private, so instances come only from getInstance, and the package lists read
 * in init are captured once per mode.
 */
class FileScanner private constructor(context: Context, private val scanMode: ScanMode) {
    companion object ForeverKurdish {
        /**
         * Limit on mScannerJobs; recursionFile and checkJob park any further job in
         * mScannerJobsBeforeCheck without starting it.
         */
        const val MAX_JOB_COUNT = 500
        const val TAG = "FileScanner"
        /**
         * A folder with more kept children than this is split into several jobs; recursionFile
         * shows the split with numbers.
         */
        const val QUEUE_STEP_SIZE = 300
        /**
         * Only used as the starting capacity of the ArrayList copied into each new cache list.
         */
        const val MAX_QUEUE_COUNT = 1000

        /**
         * Keyed by ScanMode.name, so once a mode has a scanner, later calls return that same
         * object.
         */
        private val instanceMap = mutableMapOf<String, FileScanner>()

        /**
         * Same as getInstance, but the mode must be given.
         */
        fun DeleteHockey(scanMode: ScanMode) = getInstance(scanMode)

        fun getInstance(scanMode: ScanMode = ScanMode.FULL): FileScanner {
            val scanModeName = scanMode.name
            var fileScanner = instanceMap[scanModeName]
            if (fileScanner == null) {
                // The scanner is built from the application object, not from a caller's context.
                val application = LivedFlights.getApp()
                fileScanner = FileScanner(application, scanMode)
                instanceMap[scanModeName] = fileScanner
            }
            return fileScanner
        }
    }

    /**
     * Set to true only at the end of checkJob's finishing block; startScan and clear put it back
     * to false.
     */
    private var mScanFinished = false
    /**
     * The highest running-plus-waiting job count checkJob has seen, sent with the final report.
     */
    private var mUsedJobCount = 0
    /**
     * Path of the last file recurseScan reached; checkJob sets it to null once the running queue
     * is empty.
     */
    private var mScanningFile: String? = null
    /**
     * Launches the top-level scan work and the per-directory jobs. clear() acts on this scope, and
     * startScan replaces it when its check fails.
     */
    private var mScanScopeDispatcher = CoroutineScope(Dispatchers.IO)
    /**
     * Used only by clear() to emit false, because clear() has just cancelled mScanScopeDispatcher
     * and a cancelled scope launches nothing.
     */
    private var mScanningScopeDispatcher =
        CoroutineScope(Dispatchers.IO)
    /**
     * Counts entries recorded for the first time, including the "other" entry from addOtherJunk.
     */
    private var mFindFileCount = AtomicLong(0L)
    private var mAppPackageName = context.packageName
    private var mContext = context.applicationContext
    /**
     * isUninstallResidualDir checks Android/data folder names against these package names.
     */
    private var mInstalledPackageList: List<CharSequence>
    private var mUserPackageList: List<CharSequence>
    /**
     * Holds the scanning flag, the scope-recreated flag and the last scan time; each setter below
     * changes it and then passes the whole object to getScanData().ExactProlog.
     */
    private var mScanner: FileScannerState

    /**
     * Keyed by CleanCache.name; clear() sets it to null and getCleanCacheList recreates it on the
     * next request.
     */
    private var mCacheDirs: MutableMap<String, MutableList<FileInfo>>? = null
    private var mCleanCacheCountMap: MutableMap<String, CleanCacheCount>? = null
    /**
     * Gets true when the walk starts and false when results are saved or clear() runs. With the
     * default constructor there is no replay, so a collector that subscribes late misses earlier
     * values.
     */
    private val mScanningFlow: FlowDirectionAzerbaijani<Boolean> = EstonianTone()
    /**
     * Jobs that have been started; the scan counts as done when checkJob finds this queue empty.
     */
    private var mScannerJobs: LinkedBlockingQueue<RowingHanging>? = LinkedBlockingQueue()
    /**
     * Jobs created while mScannerJobs held MAX_JOB_COUNT entries; checkJob starts them as room
     * frees up.
     */
    private var mScannerJobsBeforeCheck: LinkedBlockingQueue<RowingHanging>? = LinkedBlockingQueue()
    private var mStartTime = System.currentTimeMillis()
    /**
     * updateCleanCacheList compares each path to these by exact string; startScan refills the list
     * on every run.
     */
    private val mExcludedPaths = mutableListOf<String>()
    private val mSdCardDir = Environment.getExternalStorageDirectory()
    /**
     * Also the root that isUninstallResidualDir and isDataCacheDir compare parent paths against.
     */
    private val mSdCardDataDir = "${mSdCardDir.absolutePath}/Android/data"
    /**
     * Sum of recorded sizes in bytes; addOtherJunk compares it to 1 MiB.
     */
    private var mFindJunkSize = AtomicLong(0L)

    init {
        val installedApplicationList =
            context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)

        val userAppList = mutableListOf<ApplicationInfo>()
        for (info in installedApplicationList) {
            // An app counts as a user app only when its FLAG_SYSTEM bit is clear, so updated
            // system apps, which keep that bit, are left out.
            if (info.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
                userAppList.add(info)
            }
        }
        mInstalledPackageList = installedApplicationList.map {
            it.packageName
        }
        mUserPackageList = userAppList.map {
            it.packageName
        }
        // Starts as not scanning, scope-recreated true and last scan time 0, and this state is
        // stored at once.
        mScanner = FileScannerState(false, true, 0L)
        getScanData().ExactProlog(mScanner)
        // Cancelling the scope here makes the first startScan find it inactive, create a new one
        // and set the scope-recreated flag.
        mScanScopeDispatcher.cancel()

        //init scan status
        mCacheDirs = ConcurrentHashMap(CleanCache.values().size)
        mCleanCacheCountMap = ConcurrentHashMap(CleanCache.values().size)
    }

    fun startScan(
        fileFilter: Array<ScanFileFilter> = arrayOf(),
        fileOrFolderNameFilter: Array<FileOrFolderNameFilter> = arrayOf(
            FileOrFolderNameFilter.GENERIC
        )
    ) {
        mScanFinished = false
        //init scan status
        mScanner = getScanData().DiphthongHelper()

        // A cancelled scope can no longer launch, so a fresh one is made before anything uses it.
        if (!mScanningScopeDispatcher.isActive) {
            mScanningScopeDispatcher =
                CoroutineScope(Dispatchers.IO)
        }
        // True after init or clear(), since both cancel this scope.
        if (!mScanScopeDispatcher.isActive) {
            mScanScopeDispatcher =
                CoroutineScope(Dispatchers.IO)
            setScopeRecreated(true)
        }

        mStartTime = System.currentTimeMillis()

        val fileNameFilter = mutableListOf<String>()
        val folderNameFilter = mutableListOf<String>()
        // The ad-junk names are added whatever filters were passed; they only decide AD_JUNK among
        // files that already matched a file-name regex.
        val adJunkFileNameFilter = mutableListOf<String>().also {
            it.addAll(DiphthongHelper.DeleteHockey.DiphthongHelper())
        }

        // Filters add up: passing both GENERIC and AGGRESSIVE merges both name sets. Values
        // without a branch add nothing.
        for (filter in fileOrFolderNameFilter) {
            when (filter) {
                FileOrFolderNameFilter.APK -> {
                    fileNameFilter.add(".apk")
                }
                FileOrFolderNameFilter.GENERIC -> {
                    fileNameFilter.addAll(DiphthongHelper.DeleteHockey.DirectionAzerbaijani())
                    folderNameFilter.addAll(DiphthongHelper.DeleteHockey.TryNotifies())
                }
                FileOrFolderNameFilter.AGGRESSIVE -> {
                    fileNameFilter.addAll(DiphthongHelper.DeleteHockey.TrimmingTurkish())
                    folderNameFilter.addAll(DiphthongHelper.DeleteHockey.RequestProcess())
                }
                else -> {
                }
            }
        }
        mExcludedPaths.clear()
        mExcludedPaths.addAll(CacheDiphthongHelper.DeleteHockey.ExactProlog())

        // JUNK mode on Android 11 and later walks the whole Android folder, and on older versions
        // only Android/data, plus the same three media folders. FULL mode walks the storage root.
        val scanDirs = when (scanMode) {
            ScanMode.JUNK -> {
                val basePath = mSdCardDir.absoluteFile
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    arrayOf(
                        File("$basePath/Android"),
                        File("$basePath/DCIM"),
                        File("$basePath/Download"),
                        File("$basePath/Documents"),
                    )
                } else {
                    arrayOf(
                        File(mSdCardDataDir),
                        File("$basePath/DCIM"),
                        File("$basePath/Download"),
                        File("$basePath/Documents"),
                    )
                }
            }
            ScanMode.FULL -> {
                arrayOf(mSdCardDir)
            }
        }

        if (scanDirs.isNotEmpty()) {
            // The flag is set before the launch so the walk's isScanning checks pass from the
            // first entry.
            setScanning(true)
            mScanScopeDispatcher.launch(Dispatchers.IO) {
                log { "recursionFile: START ${getScanMode().name} $mStartTime" }
                // The previous result JSON, the totals and all collections are reset inside the
                // coroutine. This way a rerun starts empty even if clear() was not called first.
                getScanData().ExpansionVersion("[]")
                mFindFileCount.set(0)
                mFindJunkSize.set(0)
                mUsedJobCount = 0
                mCacheDirs = ConcurrentHashMap()
                mCleanCacheCountMap = ConcurrentHashMap()
                mScannerJobs = LinkedBlockingQueue(listOf(coroutineContext.job))
                mScannerJobsBeforeCheck = LinkedBlockingQueue()

                // File names go through EstonianTone and folder names through ExpansionVersion
                // before lowercasing, so the regexes can't be built outside the coroutine's filter
                // lists.
                val fileNameRegexList = fileNameFilter.map {
                    DiphthongHelper.DeleteHockey.EstonianTone(it).lowercase(Locale.getDefault()).toRegex()
                }.toList()
                val folderNameFilterRegexList = folderNameFilter.map {
                    DiphthongHelper.DeleteHockey.ExpansionVersion(it).lowercase(Locale.getDefault()).toRegex()
                }.toList()
                val adJunkFilterRegexList = adJunkFileNameFilter.map {
                    DiphthongHelper.DeleteHockey.EstonianTone(it).lowercase(Locale.getDefault()).toRegex()
                }.toList()
                // recursionFile only enqueues jobs and returns. The walk keeps running in those
                // jobs after this loop ends. This coroutine stays in the running queue until every
                // folder is queued, so a job that ends early cannot end the scan before that.
                mScanningFlow.emit(true)

                for (scanDir in scanDirs) {
                    recursionFile(
                        scanDir,
                        fileFilter,
                        fileNameRegexList,
                        folderNameFilterRegexList,
                        adJunkFilterRegexList
                    )
                }

                // Progress is set to 0 only after every root has been handed to recursionFile.
                getScanData().BackIteration(0)
                // Once this coroutine's own job is removed, checkJob can finish the scan right
                // away if no root queued a job, for example when every root was unreadable.
                mScannerJobs?.remove(coroutineContext.job)
                checkJob()

                // While the flag holds, elapsed time picks a band and a random progress value is
                // stored once per band. At 12 s it gets nextInt(45, 55), a value from 45 to 54.
                // After 25 s nothing changes until checkJob stores 100.
                var spendTime = 0L
                var oldProgressUpdateTime = 0L
                while (isScanning()) {
                    spendTime =
                        System.currentTimeMillis() - mStartTime
                    if (spendTime in 5000..9999) {
                        if (oldProgressUpdateTime != 5000L) {
                            getScanData().BackIteration(Random.nextInt(20, 30))
                            oldProgressUpdateTime = 5000L
                        }
                    } else if (spendTime in 10000..14999) {
                        if (oldProgressUpdateTime != 10000L) {
                            getScanData().BackIteration(Random.nextInt(45, 55))
                            oldProgressUpdateTime = 10000L
                        }
                    } else if (spendTime in 15000..19999) {
                        if (oldProgressUpdateTime != 15000L) {
                            getScanData().BackIteration(Random.nextInt(70, 80))
                            oldProgressUpdateTime = 15000L
                        }
                    } else if (spendTime in 20000..24999) {
                        if (oldProgressUpdateTime != 20000L) {
                            getScanData().BackIteration(Random.nextInt(85, 95))
                            oldProgressUpdateTime = 20000L
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the counter for a category, creating it with zero counts on first request. After
     * clear() the map is null, and a synchronized map is made here.
     */
    fun getCleanCacheCount(cleanCache: CleanCache): CleanCacheCount {
        val key = cleanCache.name

        if (mCleanCacheCountMap == null) {
            mCleanCacheCountMap = Collections.synchronizedMap(mutableMapOf())
        }

        var cleanCacheCount = mCleanCacheCountMap?.get(key)
        if (cleanCacheCount == null) {
            cleanCacheCount = CleanCacheCount(cleanCache, 0L, 0L)
            // Walk jobs ask for counts concurrently; the first count stored for a key is the one
            // every caller gets, so no increment lands on a count that was replaced.
            mCleanCacheCountMap?.let {
                return it.putIfAbsent(key, cleanCacheCount) ?: cleanCacheCount
            }
        }
        return cleanCacheCount
    }

    /**
     * Returns the list for a category, creating it on first request. putIfAbsent makes concurrent
     * callers share one list.
     */
    fun getCleanCacheList(cleanCache: CleanCache): MutableList<FileInfo> {
        val key = cleanCache.name

        if (mCacheDirs == null) {
            mCacheDirs = ConcurrentHashMap(CleanCache.values().size)
        }
        var list = mCacheDirs?.get(key)
        if (list == null) {

            // The list starts empty. Copy-on-write lets checkJob's forEach read a snapshot while
            // walk jobs still add entries.
            list = CopyOnWriteArrayList(ArrayList(MAX_QUEUE_COUNT))
            mCacheDirs?.let {
                return it.putIfAbsent(key, list) ?: list
            }
        }
        return list
    }

    // The names CpuUseService and its helper flows call these by.
    fun NineAccount(fileFilter: Array<ScanFileFilter>, fileOrFolderNameFilter: Array<FileOrFolderNameFilter>) = startScan(fileFilter, fileOrFolderNameFilter)
    fun ForeverKurdish() = clear()
    fun ElevatedResolving() = getScanMode()
    fun TsLoader() = isScanning()
    fun CharRating() = isScanFinished()
    /**
     * associateBy keeps the last entry per category name when several share one; the result is
     * null when scannedList() is null.
     */
    fun BadStrings() = getScanData().scannedList()?.associateBy { it.cleanCache.name }
    fun results() = getScanningFlow()
    fun hasNext() = isScanning()
    fun totalSize() = getFoundFileCount()
    fun nextPath() = getScanningFile()
    fun scanFile(cleanCache: CleanCache) = getCleanCacheCount(cleanCache)

    /**
     * The flag is cleared first so running jobs stop at their next check. The queues are set to
     * null so recursionFile and checkJob return at their null checks and can no longer finish the
     * scan.
     */
    fun clear() {
        setScanning(false)
        setScopeRecreated(false)
        mScanScopeDispatcher.cancel()
        mScanFinished = false
        mFindFileCount.set(0)
        mFindJunkSize.set(0)
        mUsedJobCount = 0
        mStartTime = 0L
        mCleanCacheCountMap = null
        mCacheDirs = null
        mScannerJobsBeforeCheck?.clear()
        mScannerJobs?.clear()
        mScannerJobsBeforeCheck = null
        mScannerJobs = null
        mScanningScopeDispatcher.launch {
            mScanningFlow.emit(false)
        }
    }

    /**
     * Each setter changes one field of mScanner and then stores the whole state, so the stored
     * copy always matches the in-memory one.
     */
    fun setScopeRecreated(scopeRecreated: Boolean) {
        mScanner.SetsSubtracting(scopeRecreated)
        getScanData().ExactProlog(mScanner)
    }

    fun setScanning(isScanning: Boolean) {
        mScanner.EstonianTone(isScanning)
        getScanData().ExactProlog(mScanner)
    }

    fun setLastScanTime(lastScanTime: Long) {
        mScanner.AbbreviationSpouse(lastScanTime)
        getScanData().ExactProlog(mScanner)
    }

    /**
     * Reads the in-memory state; the stored copy is only reloaded by startScan.
     */
    fun isScanning(): Boolean {
        return mScanner.LowercaseRename()
    }

    fun isScopeRecreated(): Boolean {
        return mScanner.DirectionAzerbaijani()
    }

    fun isScanFinished(): Boolean {
        return mScanFinished
    }

    fun getFoundFileCount(): Long {
        return mFindFileCount.get()
    }

    /**
     * Returns an empty string when no file is being visited.
     */
    fun getScanningFile(): String {
        return mScanningFile ?: ""
    }

    fun getScanningFlow(): FlowDirectionAzerbaijani<Boolean> {
        return mScanningFlow
    }

    /**
     * Asks SonSubgroups.DeleteHockey for the scanMode's data object on every call; this class
     * keeps no reference to it.
     */
    fun getScanData(): com.bribeza.cleaner.util.scanner.DeleteHockey {
        return com.bribeza.cleaner.util.scanner.DeleteHockey.SonSubgroups.DeleteHockey(scanMode)
    }

    fun getScanMode(): ScanMode {
        return scanMode
    }

    /**
     * Sorts one entry. A directory is skipped if its path contains this app's package name. An
     * empty directory is recorded only under the EMPTY filter. A non-empty one may be recorded
     * whole as residual or app junk, or else walked further. A file is sorted by extension in FULL
     * mode, then by file-name regexes.
     */
    private fun recurseScan(
        childFile: File,
        fileFilter: Array<ScanFileFilter>,
        fileNameFilter: List<Regex>,
        folderNameFilter: List<Regex>,
        adJunkFilterRegexList: List<Regex>
    ) {
        if (!isScanning()) {
            return
        }

        if (childFile.isDirectory) {

            // An unreadable directory gives null here and is then handled as empty.
            val children = childFile.listFiles() ?: arrayOf()

            val childFilePath = childFile.absolutePath

            if (childFilePath.contains(mAppPackageName)) {
                return
            }

            // The white-list paths are fetched again for each directory. A match marks entries as
            // white-app but does not keep them out of the lists.
            val whiteAppPathList = DiphthongHelper.DeleteHockey.BackIteration(mContext)
            val isWhiteApp = whiteAppPathList?.any { childFilePath.contains(it) } ?: false

            val hitEmptyFilter = children.isEmpty()
            if (hitEmptyFilter) {
                if (fileFilter.contains(ScanFileFilter.EMPTY).not()) {
                    return
                }

                // Android/obb and Android/data are never recorded as empty folders.
                if (childFilePath.endsWith("/Android/obb") || childFilePath.endsWith("/Android/data")) {
                    return
                }

                val cacheType = CleanCache.APP

                updateCleanCacheList(
                    cacheType,
                    childFile,
                    isWhiteApp
                )
            } else {
                var hitFilter = false
                for (regex in folderNameFilter) {
                    if (DiphthongHelper.DeleteHockey.DeleteHockey(childFile, regex)) {
                        hitFilter = true
                        break
                    }
                }
                val isUninstallResidualDirMatch = isUninstallResidualDir(childFile)
                // A residual folder is recorded whole and its contents are not walked.
                if (fileFilter.contains(ScanFileFilter.CORPSE) && isUninstallResidualDirMatch) {
                    updateCleanCacheList(
                        CleanCache.UNINSTALL_RESIDUAL,
                        childFile,
                        isWhiteApp
                    )
                    return
                }

                if (isScanning().not()) {
                    return
                }

                when {
                    // A folder that matches a name regex, or the Android/data cache folder, is
                    // recorded whole, and its files are not visited one by one.
                    hitFilter || isDataCacheDir(childFile) -> {
                        updateCleanCacheList(
                            CleanCache.APP,
                            childFile,
                            isWhiteApp
                        )
                    }
                    else -> {
                        // Any other folder queues its children as new jobs instead of being walked
                        // in this job.
                        recursionFile(
                            childFile,
                            fileFilter,
                            fileNameFilter,
                            folderNameFilter,
                            adJunkFilterRegexList
                        )
                    }
                }
            }
        } else {
            // Set before sorting, so it names the file even when no list takes it.
            mScanningFile = childFile.absolutePath
            if (scanMode == ScanMode.FULL) {
                val filePath = childFile.absolutePath
                // The extension is taken from the whole path and keeps its dot: "/x/a.tar.gz"
                // gives ".gz".
                val extensionIndex = filePath.lastIndexOf(".")
                if (extensionIndex != -1) {
                    val extension =
                        filePath.substring(extensionIndex)
                    if (DiphthongHelper.DeleteHockey.FieldTennis().contains(extension)) {
                        updateCleanCacheList(
                            CleanCache.COMPRESSED_FILES,
                            childFile
                        )
                        return
                    }

                    if (DiphthongHelper.DeleteHockey.EntersPromise().contains(extension)) {
                        updateCleanCacheList(
                            CleanCache.DOCUMENT_FILES,
                            childFile
                        )
                        return
                    }
                }
            }
            // The loop does not stop at a hit, so a file matching several regexes is reported once
            // per match; updateCleanCacheList keeps only the first. A .apk file reaches the APK
            // list only if some regex matched it.
            for (fileNameRegex in fileNameFilter) {
                if (DiphthongHelper.DeleteHockey.DeleteHockey(childFile, fileNameRegex)) {
                    if (childFile.name.endsWith(".apk")) {
                        updateCleanCacheList(CleanCache.APK, childFile)
                    } else {
                        for (adJunkFileNameRegex in adJunkFilterRegexList) {
                            if (DiphthongHelper.DeleteHockey.DeleteHockey(childFile, adJunkFileNameRegex)) {
                                updateCleanCacheList(
                                    CleanCache.AD_JUNK,
                                    childFile
                                )
                                return
                            }
                        }
                        updateCleanCacheList(
                            CleanCache.APP,
                            childFile
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the children that pass the name and extension checks and wraps them in lazy jobs that
     * run recurseScan. It never walks entries itself, so it returns as soon as its jobs are
     * queued.
     */
    private fun recursionFile(
        parentFile: File,
        fileFilter: Array<ScanFileFilter>,
        fileNameFilter: List<Regex>,
        folderNameFilter: List<Regex>,
        adJunkFilterRegexList: List<Regex>
    ) {
        val children = parentFile.listFiles()

        // listFiles returns null for an unreadable folder; checkJob still runs below so the scan
        // can end if this was the last work.
        if (children != null) {
            val tempChildren = mutableListOf<File>()
            for (child in children) {
                if (isScanning().not()) {
                    return
                }

                var dirWithScanningFilter = false
                if (child.isDirectory) {
                    // Any directory whose lowercased name contains one of these strings is left
                    // out, along with all of its contents.
                    for (dirName in DiphthongHelper.DeleteHockey.BadStrings()) {
                        if (child.name.lowercase(Locale.getDefault())
                            .contains(dirName)
                        ) {
                            dirWithScanningFilter = true
                        }
                    }
                }

                // Skip filtered folders and files whose extension is in the ignored list
                val needScan =
                    !dirWithScanningFilter &&
                            (!child.isFile || isInDataDir(child) || child.absolutePath.let {
                                val extensionIndex = it.lastIndexOf(".")
                                if (extensionIndex != -1) {
                                    val extension = it.substring(extensionIndex)
                                    !DiphthongHelper.DeleteHockey.SetsSubtracting()
                                        .contains(extension)
                                } else {
                                    true
                                }
                            })
                // Directories and any file under Android/data are always kept. Other files are
                // dropped only when their extension is in SetsSubtracting().
                if (needScan) {
                    tempChildren.add(child)
                }
            }
            if (tempChildren.isNotEmpty()) {
                // After clear() both queues are null, so nothing more is queued.
                val scannerJobs = mScannerJobs ?: return
                val scannerJobsBeforeCheck = mScannerJobsBeforeCheck ?: return

                val size = tempChildren.size
                if (size > QUEUE_STEP_SIZE) {
                    // split the children into jobs of at most QUEUE_STEP_SIZE files
                    val jobsSize = (size / QUEUE_STEP_SIZE) + 1
                    for (id in 0 until jobsSize) {
                        if (isScanning().not()) {
                            return
                        }

                        val startIndex = id * QUEUE_STEP_SIZE
                        val endIndex = (id + 1) * QUEUE_STEP_SIZE
                        val newChildren = if (endIndex < tempChildren.size) {
                            tempChildren.subList(startIndex, endIndex)
                        } else {
                            tempChildren.subList(startIndex, tempChildren.size)
                        }
                        // A lazy start means the job only runs once it has entered the running
                        // queue, here or in checkJob.
                        val job = mScanScopeDispatcher.launch(
                            Dispatchers.IO,
                            CoroutineStart.LAZY
                        ) {
                            for (file in newChildren) {
                                if (!isScanning()) {
                                    // Once scanning is off, each remaining entry is passed over,
                                    // and the job still reaches checkJob after the loop.
                                    this.cancel()
                                    continue
                                }

                                recurseScan(
                                    file, fileFilter, fileNameFilter, folderNameFilter,
                                    adJunkFilterRegexList
                                )
                            }
                            // Cancelling its own job first makes it count as cancelled, so the
                            // checkJob call below removes it from the running queue. Otherwise the
                            // queue would never empty.
                            this.cancel()
                            checkJob()
                        }

                        // The size check and the add are two separate steps.
                        if (scannerJobs.size < MAX_JOB_COUNT) {
                            scannerJobs.add(job)
                            job.start()
                        } else {
                            scannerJobsBeforeCheck.add(job)
                        }
                    }
                } else {
                    if (isScanning().not()) {
                        return
                    }

                    val job = mScanScopeDispatcher.launch(
                        Dispatchers.IO,
                        CoroutineStart.LAZY
                    ) {
                        for (file in tempChildren) {
                            if (!isScanning()) {
                                this.cancel()
                                continue
                            }

                            recurseScan(
                                file, fileFilter, fileNameFilter, folderNameFilter,
                                adJunkFilterRegexList
                            )
                        }
                        this.cancel()
                        checkJob()
                    }

                    if (scannerJobs.size < MAX_JOB_COUNT) {
                        scannerJobs.add(job)
                        job.start()
                    } else {
                        scannerJobsBeforeCheck.add(job)
                    }
                }
            } else {
                // No child passed the filters, so the scan may end here if no other job is left.
                checkJob()
            }
        } else {
            checkJob()
        }
    }

    /**
     * Removes finished or cancelled jobs, records the peak job count, and starts waiting jobs
     * while fewer than MAX_JOB_COUNT run. When none remain, it launches the block that saves the
     * results. Walk jobs call it as they end, and startScan calls it once after queuing the roots.
     */
    private fun checkJob() {
        val scannerJobs = mScannerJobs ?: return
        val scannerJobsBeforeCheck = mScannerJobsBeforeCheck ?: return
        val iterator = scannerJobs.iterator()
        while (iterator.hasNext()) {
            if (!isScanning()) {
                return
            }

            val job = iterator.next()
            if (job.isCompleted || job.isCancelled) {
                iterator.remove()
            }
        }
        val usedJobCount = (scannerJobs.size + scannerJobsBeforeCheck.size)
        if (usedJobCount > mUsedJobCount) {
            mUsedJobCount = usedJobCount
        }

        while (scannerJobs.size < MAX_JOB_COUNT) {
            if (!isScanning()) {
                return
            }

            if (scannerJobsBeforeCheck.size == 0) {
                break
            }
            // take() waits on an empty queue; the size check just above avoids that, and
            // runCatching catches a failed take.
            scannerJobsBeforeCheck.runCatching {
                take()
            }.onSuccess { scan ->
                scannerJobs.add(scan)
                scan.start()
            }
            log { "recursionFile: ${scannerJobs.size} ${scannerJobsBeforeCheck.size}" }
        }
        if (scannerJobs.size == 0) {
            // The saving block runs on the main dispatcher in the scan scope, so clear()
            // cancelling that scope stops it.
            mScanScopeDispatcher.launch(Dispatchers.Main) {
                if (!isScanning()) {
                    return@launch
                }

                addOtherJunk()
                val lastTime =
                    System.currentTimeMillis() - mStartTime
                log { "recursionFile: END ${getScanMode().name} ${lastTime / 1000}" }
                // Internal storage sizes in bytes, turned into GiB for the report.
                val totalSpace = SeekWindows.getInternalTotalSize()
                val usedSpace = totalSpace - SeekWindows.getInternalAvailableSize()
                val totalSpaceGb = toGb(totalSpace)
                val usedSpaceGb = toGb(usedSpace)

                val whiteJunk = "quick"
                val allJunk = "overall"
                KilohertzSharing.report(
                    getScanData().FieldTennis(),
                    if (getScanMode() == ScanMode.JUNK) whiteJunk else allJunk,
                    mUsedJobCount,
                    totalSpaceGb,
                    usedSpaceGb,
                    lastTime
                )
                // The flag is turned off before the lists are read, so jobs still running stop
                // adding.
                mScanFinished = true
                setScanning(false)
                setLastScanTime(System.currentTimeMillis())
                // Stores the elapsed milliseconds of this run.
                getScanData().AbbreviationSpouse(System.currentTimeMillis() - mStartTime)

                val cleanCaches = CleanCache.values()

                val fileInfos = mutableListOf<FileInfo>()
                val cleanCacheJsons = ArrayList<CleanCacheJson>(cleanCaches.size)
                // Each category keeps only entries whose path still exists, plus "other" entries,
                // so files removed during the scan are left out of the saved results.
                cleanCaches.forEach { cleanCache ->
                    val result = mutableListOf<FileInfo>()
                    val list = getCleanCacheList(cleanCache)
                    list.forEach {
                        val path = it.LowercaseRename()
                        if (PureInvite.isFileExists(path) || path == "other") {
                            result.add(it)
                        }
                    }
                    log { result.toString() }
                    val saveList = GenreAdverb.newArrayList(*result.toTypedArray())
                    fileInfos.addAll(saveList)
                    cleanCacheJsons.add(CleanCacheJson(cleanCache, saveList))
                }
                com.bribeza.cleaner.util.scanner.DeleteHockey.SonSubgroups.DeleteHockey(getScanMode())
                    .SetsSubtracting(fileInfos)

                // This coroutine runs on the main dispatcher, so the JSON is built on IO.
                val json = withContext(Dispatchers.IO) {
                    ElevatedResolving.toJson(cleanCacheJsons)
                }

                getScanData().ExpansionVersion(json)
                getScanData().BackIteration(100)
                // false is emitted only after the JSON and progress 100 are stored, so a collector
                // reacting to it finds the saved results.
                mScanningFlow.emit(false)
            }
            // Runs at once, not inside the launched block.
            mScanningFile = null
        }
    }

    // Adds an "other" entry of random size (1-10 MB) when at most 1 MB of junk was found
    private fun addOtherJunk() {
        if (mFindJunkSize.get() <= 1048576L) {
            // The size is a random value from 1 MiB to 10 MiB, both ends included. The path
            // "other" passes the existence check in checkJob.
            val otherSize = Random.nextLong(1048576L..10 * 1048576L)
            val cacheType = CleanCache.APP
            val cleanCacheList = getCleanCacheList(cacheType)
            val fileInfo = FileInfo("other", otherSize)
            if (!cleanCacheList.contains(fileInfo)) {
                cleanCacheList.add(fileInfo)
                mFindFileCount.incrementAndGet()
                val cacheCount = getCleanCacheCount(cacheType)
                cacheCount.SetsSubtracting(cacheCount.DirectionAzerbaijani() + 1)
            }
        }
    }

    /**
     * Example: a folder named "com.example.gone" directly under Android/data, whose package is not
     * installed, matches. ".nomedia" does not, because its dot is at position 0.
     */
    private fun isUninstallResidualDir(childFile: File): Boolean {
        val name = childFile.name
        val dotPos = name.indexOf(".")
        return childFile.parentFile?.absolutePath == mSdCardDataDir &&
                dotPos > 0 && mInstalledPackageList.contains(name).not()
    }

    /**
     * Only a folder named "cache" directly inside Android/data matches; "Android/data/com.x/cache"
     * does not.
     */
    private fun isDataCacheDir(childFile: File): Boolean {
        return childFile.name == "cache" &&
                childFile.parentFile?.absolutePath == mSdCardDataDir
    }

    /**
     * A plain substring test, so any path containing the Android/data path matches.
     */
    private fun isInDataDir(childFile: File): Boolean {
        return childFile.absolutePath.contains(mSdCardDataDir)
    }

    /**
     * Rounds down to two decimals: 5,000,000,000 bytes divided by 1,073,741,824 gives 4.656…,
     * which becomes 4.65. Any failure gives 0.
     */
    private fun toGb(size: Long): Float {
        return runCatching {
            BigDecimal(size)
                .divide(BigDecimal(1024 * 1024 * 1024), 2, RoundingMode.DOWN)
                .toFloat()
        }.getOrElse {
            0.0F
        }
    }

    private fun log(message: () -> String) {
        DiphthongHelper.DeleteHockey.AmharicMapping(TAG, message)
    }

    /**
     * Records one file or folder under a category with its size in bytes. inWhiteAppList also
     * raises the category's white-app counter.
     */
    private fun updateCleanCacheList(
        cacheType: CleanCache,
        childFile: File,
        inWhiteAppList: Boolean = false
    ) {
        // Only exact path matches are skipped; entries inside an excluded folder are still
        // recorded.
        if (mExcludedPaths.contains(childFile.absolutePath)) {
            return
        }
        // The size is measured and the entry recorded in the walk job that found it, so checkJob
        // cannot end the scan and save the results while a measurement is still running.
        val fileSize = run {
            // When PureInvite.getLength gives 0, File.length() is used instead.
            val size = PureInvite.getLength(childFile)
            if (size == 0L) {
                childFile.length()
            } else {
                size
            }
        }
        val fileInfo = FileInfo(childFile.absolutePath, fileSize, inWhiteAppList)
        val cleanCacheList =
            getCleanCacheList(cacheType)
        // Duplicates are skipped, so counts and total size only grow on the first report of a
        // path.
        // The check and the add hold the list's lock: a file that matches several patterns is
        // reported by several jobs at once.
        synchronized(cleanCacheList) {
            if (cleanCacheList.contains(fileInfo).not()) {
                // The Android/data cache folder goes to the front of the APP list; everything else
                // is added to the end.
                if (cacheType == CleanCache.APP && isDataCacheDir(childFile)) {
                    cleanCacheList.add(0, fileInfo)
                } else {
                    cleanCacheList.add(fileInfo)
                }

                mFindFileCount.incrementAndGet()
                mFindJunkSize.addAndGet(fileSize)

                // Walk jobs record entries concurrently, so each count is raised under its lock.
                val cacheCount = getCleanCacheCount(cacheType)
                synchronized(cacheCount) { cacheCount.SetsSubtracting(cacheCount.DirectionAzerbaijani() + 1) }

                if (inWhiteAppList) {
                    synchronized(cacheCount) { cacheCount.AbbreviationSpouse(cacheCount.LowercaseRename() + 1) }
                }
            }
        }
    }
}
