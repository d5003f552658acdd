/*
 * Holds the main screen's state: the selected page, the scanning flag, scan results per category,
 * the installed non-system apps, the battery status and a device report scored out of MAX_SCORE.
 * Each setter that the UI observes stores the value in a property and also emits it on a
 * MutableSharedFlow, so collectors get changes and late readers can still read the latest value.
 * loadReport does its work on the IO dispatcher. It fills the app lists and report items, computes
 * the score, and then emits the score followed by the report list. queryUsage returns results only
 * after initUsageStatsManager has set the manager, and loadReport makes that call itself.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import android.app.usage.UsageStats
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils as TrimmingTurkish
import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.repository.data.model.UseFunction
import com.bribeza.cleaner.util.BatteryInfo
import com.bribeza.cleaner.util.LowercaseRename
import com.bribeza.cleaner.util.scanner.ScanMode
import com.bribeza.cleaner.util.scanner.DirectionAzerbaijani
import com.bribeza.cleaner.model.EntersPromise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel for the main screen: scan state, cached scan results and the device report.
 */
public class MainViewModel(application: Application) : androidx.lifecycle.AndroidViewModel(application) {

    /**
     * Stays null below API 22 or until initUsageStatsManager runs, and queryUsage returns null in
     * that case.
     */
    private var usageStatsManager: android.app.usage.UsageStatsManager? = null
    /**
     * Set by loadReport to the number of items failing EntersPromise. A value above 1 adds
     * PERMISSION_GUIDE and costs 3 points per item.
     */
    var unresolvedCount = 0
    /**
     * A plain LinkedHashMap that keeps categories in insertion order. Each entry's list is created
     * by cacheFor or replaced by putCache.
     */
    private val cacheData = LinkedHashMap<com.bribeza.cleaner.util.scanner.CleanCache, MutableList<com.bribeza.cleaner.util.scanner.FileInfo>>()
    val selectedPageFlow = kotlinx.coroutines.flow.MutableSharedFlow<String>()
    /**
     * Keeps the last page because the shared flow has no replay, so a collector that subscribes
     * late only sees later emissions.
     */
    var currentPage: String = ""
        private set
    val scanningFlow = kotlinx.coroutines.flow.MutableSharedFlow<Boolean>()
    var isScanning = false
        private set
    var isFlagSet = false
        private set
    var installedApps: MutableList<ApplicationInfo>
        private set
    /**
     * The same instance is cleared and refilled on each refreshFilteredFiles call, so a caller
     * holding the returned list sees it change.
     */
    private val filteredFiles = ArrayList<com.bribeza.cleaner.util.scanner.FileInfo>()
    val useFunctions = ArrayList<UseFunction>()
    val stringMap = LinkedHashMap<String, String>()
    val stringList = ArrayList<String>()
    var scanMode = com.bribeza.cleaner.util.scanner.ScanMode.FULL
    var appRankList: List<com.bribeza.cleaner.model.DirectionAzerbaijani> = ArrayList()
        private set
    var appIconList: List<com.bribeza.cleaner.model.DirectionAzerbaijani> = ArrayList()
        private set
    /**
     * Cleared and refilled inside the IO coroutine of loadReport. It is copied before emission, so
     * collectors get a snapshot.
     */
    private val reportFunctions = java.util.concurrent.CopyOnWriteArrayList<ReportFunction>()
    val reportListFlow = kotlinx.coroutines.flow.MutableSharedFlow<List<ReportFunction>>()
    val scoreFlow = kotlinx.coroutines.flow.MutableSharedFlow<Int>()
    /**
     * Only loadReport assigns it, and it starts at MAX_SCORE before the first report finishes.
     */
    var score = MAX_SCORE
        private set
    /**
     * Makes the first loadReport wait one second before publishing. Later calls publish at once.
     */
    private var delayPending = true
    var batteryStatus = BatteryInfo()
        private set

    companion object {
        const val TAG = "MainViewModel"
        const val MAX_SCORE = 100
    }

    /**
     * Keeps apps that lack flag bit 1 and have a non-empty process name other than the one
     * hard-coded name. A null process name counts as empty.
     */
    init {
        val packageManager = application.packageManager
        val list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val installed = java.util.ArrayList<android.content.pm.ApplicationInfo>()
        for (appInfo in list) {
            // skip system apps
            if (appInfo.flags and 1 != 1) {
                val processName = appInfo.processName
                if (!(processName?.isEmpty() ?: true || appInfo.processName == "com.video.cleaner")) {
                    installed.add(appInfo)
                }
            }
        }
        installedApps = installed
    }

    /**
     * The service is looked up through FieldTennis, and the manager is left unset below API 22.
     */
    fun initUsageStatsManager() {
        if (Build.VERSION.SDK_INT >= 22) {
            val systemService = FieldTennis<Application>().getSystemService(Context.USAGE_STATS_SERVICE)
            usageStatsManager = systemService as android.app.usage.UsageStatsManager
        }
    }

    /**
     * The window ends at the current time and starts timeInterval milliseconds earlier; for
     * example, 43200000 covers the last 12 hours.
     */
    fun queryUsage(timeInterval: Long): List<UsageStats>? {
        val clearCallingIdentity = Binder.clearCallingIdentity()
        val usageStatsManager: android.app.usage.UsageStatsManager? = usageStatsManager
        if (usageStatsManager != null) {
            val queryUsageStats = usageStatsManager.queryUsageStats(
                4,
                System.currentTimeMillis() - timeInterval,
                System.currentTimeMillis()
            )
            Binder.restoreCallingIdentity(clearCallingIdentity)
            return queryUsageStats
        }
        return null
    }

    /**
     * currentPage is set before the launch, so it is already updated when the emission reaches
     * collectors.
     */
    fun selectPage(pageKey: String) {
        currentPage = pageKey
        viewModelScope.launch {
            selectedPageFlow.emit(pageKey)
        }
    }

    /**
     * On the first request for a category, this creates a synchronized list with capacity 1000 and
     * stores it. Later calls return that same list, so scanner threads and the UI share it.
     */
    fun cacheFor(category: com.bribeza.cleaner.util.scanner.CleanCache): MutableList<com.bribeza.cleaner.util.scanner.FileInfo> {
        val list = cacheData[category] ?: java.util.Collections.synchronizedList(ArrayList<com.bribeza.cleaner.util.scanner.FileInfo>(1000)).also {
            cacheData[category] = it
        }
        return list ?: ArrayList()
    }

    /**
     * The flag is set at once, while the emission runs on the Main dispatcher.
     */
    fun updateScanning(scanning: Boolean) {
        isScanning = scanning
        viewModelScope.launch(Dispatchers.Main) {
            scanningFlow.emit(scanning)
        }
    }

    /**
     * Drops entries for which DirectionAzerbaijani() is true, taken from the scanner that matches
     * the current scanMode.
     */
    fun refreshFilteredFiles(): MutableList<com.bribeza.cleaner.util.scanner.FileInfo> {
        val filtered = currentScanner().TrimmingTurkish().filter { !it.DirectionAzerbaijani() }
        filteredFiles.clear()
        filteredFiles.addAll(filtered)
        return filteredFiles
    }

    /**
     * Looked up by scanMode on each call, so updateScanMode changes which scanner later calls use.
     */
    fun currentScanner(): com.bribeza.cleaner.util.scanner.DeleteHockey {
        return com.bribeza.cleaner.util.scanner.DeleteHockey.DeleteHockey(scanMode)
    }

    /**
     * A score of 85 from junk clean alone falls below this threshold of 90.
     */
    fun isHighScore(): Boolean {
        return score >= 90
    }

    fun updateBatteryStatus(status: BatteryInfo) {
        batteryStatus = status
    }

    fun updateScanMode(scanMode: ScanMode) {
        this.scanMode = scanMode
    }

    /**
     * Each call clears and rebuilds the report, and usage data is read only when
     * LowercaseRename.DeleteHockey() is true.
     */
    fun loadReport() {
        viewModelScope.launch(Dispatchers.IO) {
            reportFunctions.clear()
            val context = FieldTennis<Application>()
            val usedAppList: MutableList<com.bribeza.cleaner.model.DirectionAzerbaijani> = java.util.ArrayList()
            val installedApps: MutableList<com.bribeza.cleaner.model.DirectionAzerbaijani> = java.util.ArrayList()
            val packageManager = context.packageManager
            if (LowercaseRename.DeleteHockey()) {
                initUsageStatsManager()
                // apps used in the last 12 hours
                queryUsage(43200000L)?.let { usageStatsList ->
                    for (usageStats in usageStatsList) {
                        // Entries that were never used or that have no package name are skipped.
                        if (usageStats.lastTimeUsed == 0L || usageStats.packageName == null) continue
                        val packageName = usageStats.packageName
                        if (packageName.isNotEmpty() && packageName != "com.video.cleaner") {
                            var skip = false
                            // A linear scan keeps only the first entry for each package, since
                            // usage stats can list a package more than once.
                            for (app in usedAppList) {
                                if (app.FieldTennis() == packageName) {
                                    skip = true
                                    break
                                }
                            }
                            if (!skip) {
                                val icon = TrimmingTurkish.getAppIcon(packageName)
                                usedAppList.add(com.bribeza.cleaner.model.DirectionAzerbaijani(packageName, icon))
                            }
                        }
                    }
                }
            }
            // Uses the same filter as init, but builds icon entries instead of ApplicationInfo
            // objects.
            for (appInfo in packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
                // skip system apps
                if (appInfo.flags and 1 != 1) {
                    val processName = appInfo.processName
                    if (!(processName?.isEmpty() ?: true || appInfo.processName == "com.video.cleaner")) {
                        installedApps.add(com.bribeza.cleaner.model.DirectionAzerbaijani(appInfo.packageName, appInfo.loadIcon(packageManager)))
                    }
                }
            }
            // Copies are published, so the local lists built in this coroutine are not exposed.
            appIconList = java.util.ArrayList(installedApps)
            appRankList = java.util.ArrayList(usedAppList)

            val dataCache = com.bribeza.cleaner.repository.data.cache.SonSubgroups
            listOf(
                ReportFunction.JUNK_CLEAN,
                ReportFunction.PHONE_BOOSTS,
                ReportFunction.BATTERY_SAVER
            )
                .forEach { function ->
                    if (dataCache.isReportDue(function)) {
                        reportFunctions.add(function)
                    }
                }
            unresolvedCount = com.bribeza.cleaner.model.EstonianTone.SonSubgroups(context)
                .count { !it.EntersPromise() }
            if (unresolvedCount > 1) {
                reportFunctions.add(ReportFunction.PERMISSION_GUIDE)
            }
            if (!com.bribeza.cleaner.repository.data.cache.DiphthongHelper.SetsSubtracting()) {
                reportFunctions.add(ReportFunction.QUICK_BOOSTS)
            }

            reportFunctions.add( ReportFunction.WIDGET)
            reportFunctions.add( ReportFunction.MEDIA_FILE)
            reportFunctions.add(ReportFunction.YOUTUBE_CLEAN)
            reportFunctions.add( ReportFunction.SENSITIVE_PERMISSIONS)
            // each pending item lowers the device score
            var score = MAX_SCORE
            if (reportFunctions.contains(ReportFunction.JUNK_CLEAN)) {
                // Junk clean sets the base to 85 instead of subtracting. For example, junk, boost
                // and 3 unresolved items give 85 − 10 − 9 = 66.
                score = 85
            }
            if (reportFunctions.contains(ReportFunction.PHONE_BOOSTS)) {
                score -= 10
            }
            if (reportFunctions.contains(ReportFunction.BATTERY_SAVER)) {
                score -= 10
            }
            if (reportFunctions.contains(ReportFunction.PERMISSION_GUIDE)) {
                // This only applies when unresolvedCount is above 1, so a single unresolved item
                // costs nothing.
                score -= unresolvedCount * 3
            }
            if (reportFunctions.contains(ReportFunction.QUICK_BOOSTS)) {
                score -= 6
            }
            // only the first report waits before publishing
            if (delayPending) {
                delay(1000L)
                delayPending = false
            }
            // Needs an explicit label because the local score shadows the property.
            this@MainViewModel.score = score
            scoreFlow.emit(score)
            // The list is copied into a new ArrayList so the emitted value does not change when
            // the next call clears reportFunctions.
            val outputList = reportFunctions.toTypedArray()
            reportListFlow.emit(java.util.ArrayList(outputList.asList()))
        }
    }

    /**
     * Replaces any list stored earlier for this category, including one created by cacheFor.
     */
    fun putCache(cleanCache: com.bribeza.cleaner.util.scanner.CleanCache, dataList: MutableList<com.bribeza.cleaner.util.scanner.FileInfo>) {
        cacheData[cleanCache] = dataList
    }
}
