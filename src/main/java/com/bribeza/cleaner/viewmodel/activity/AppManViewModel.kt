/*
 * Backs the app manager screens: it reads installed packages through PackageManager and recent
 * usage through UsageStatsManager, builds AppManBean lists (with AppManTitleBean headers in the
 * mixed lists), and stops background processes through ActivityManager.killBackgroundProcesses.
 * Each long-running method launches a coroutine on Dispatchers.IO, most announce start and end on
 * a boolean SharedFlow, and results go out on another SharedFlow; these flows have no replay, so
 * collectors must subscribe before the call. The selection lists are changed by the updateSelect
 * methods on the main thread and read as array snapshots by the kill methods. whiteListApps,
 * filled by getWhiteList, excludes packages from several scans and kills. initUsageStatsManager
 * must run before any usage-based method.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.ActivityManager
import android.app.Application
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.video.cleaner.R
import com.bribeza.cleaner.model.AppManBean
import com.bribeza.cleaner.model.AppManTitleBean
import com.bribeza.cleaner.repository.util.report.ReportHelper

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * All lists and flows live only in this instance; none of the shown methods write them to storage.
 */
class AppManViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Set only by initUsageStatsManager; until that call it is null on every API level, and
     * queryUsageStats then yields null.
     */
    var usageStatsManager: UsageStatsManager? = null
    /**
     * Overwritten by getUseTimeAndKill, getRankApp and getDeepCleanApp with their own windows (10
     * minutes, 12 hours, 24 hours); each reads it right after writing, so it holds whichever query
     * finished last.
     */
    var usageStats: List<UsageStats>? = null

    /**
     * Ticks once after every selectList change made by updateSelectItem. Like every
     * MutableSharedFlow here it is built with no replay, so a tick emitted while nobody collects
     * is dropped.
     */
    val selectUpdate = MutableSharedFlow<Unit>()

    /**
     * Changed only through updateSelectItem on the main dispatcher; add or remove follows the
     * bean's isSelect flag.
     */
    val selectList = mutableListOf<AppManBean>()
    val thirdAppList = MutableSharedFlow<MutableList<AppManBean>>()
    /**
     * Unlike the other loading flags this one is true while getThirdApps scans and false once the
     * scan ends.
     */
    val thirdAppsLoading = MutableSharedFlow<Boolean>()
    val appIcon = MutableSharedFlow<Drawable>()
    /**
     * Package names loaded from the raw white list by getWhiteList. The copy-on-write list lets IO
     * coroutines read it or take toTypedArray snapshots while another coroutine fills it; before
     * loading ends it is empty and excludes nothing.
     */
    val whiteListApps = CopyOnWriteArrayList<String>()
    /**
     * Emits false when getWhiteList starts and true when it ends; isAllAppsKilling,
     * isUsageLoading, isDeepCleaning, isRankLoading, isRankKilling, isKillingAces and
     * isExceptGameKilling follow the same false-then-true pattern for their methods.
     */
    val isWhiteListLoading = MutableSharedFlow<Boolean>()
    val isAllAppsKilling = MutableSharedFlow<Boolean>()
    val isUsageLoading = MutableSharedFlow<Boolean>()
    /**
     * Mixed list of AppManTitleBean headers and AppManBean rows, produced by getDeepCleanApp or
     * getDeepBoostList; collectors must check each element's type.
     */
    val deepAppList = MutableSharedFlow<MutableList<Any>>()
    /**
     * Filled by getRankApp or getAppListForRank; each list starts with a bat_usage header followed
     * by AppManBean rows.
     */
    val rankAppList = MutableSharedFlow<MutableList<Any>>()
    val isDeepCleaning = MutableSharedFlow<Boolean>()
    /**
     * Beans chosen through updateSelectAceItem and stopped by killAceApp.
     */
    val killList = mutableListOf<AppManBean>()
    val aceSelectUpdate = MutableSharedFlow<Unit>()
    val isRankLoading = MutableSharedFlow<Boolean>()
    val aceRankSelectUpdate = MutableSharedFlow<Unit>()
    val isRankKilling = MutableSharedFlow<Boolean>()
    val isKillingAces = MutableSharedFlow<Boolean>()
    val isExceptGameKilling = MutableSharedFlow<Boolean>()
    /**
     * Beans chosen through updateSelectAceRankItem and stopped by killRankAceApp.
     */
    val rankKillList = mutableListOf<AppManBean>()
    /**
     * Milliseconds left of a 4000 ms window after killAceApp's loop: 1200 ms of kill work yields
     * 2800, and work over 4000 ms yields a negative value.
     */
    val killDelay = MutableSharedFlow<Int>()

    /**
     * Name of the calling screen, set by setFrom or VividCriteria and read back by getFrom; empty
     * until set.
     */
    private var fromPage = ""


    /**
     * Below API 22 usageStatsManager stays null. queryUsageStats then returns null, and every
     * caller takes its empty-result path.
     */
    // The names CpuUseService and its helper flows call these by.
    fun PureInvite() = isAllAppsKilling
    fun SharpnessLobe() = isWhiteListLoading
    fun cleanItems() = thirdAppList
    fun startCleaner(funName: String) = killAllApps(funName)
    fun openWhiteList() = getWhiteList()
    fun MailPrivacy() = selectList
    fun EnclosingSeparators() = selectUpdate
    fun CheckInterleaving() = killList
    fun CharRating() = aceSelectUpdate
    fun TsLoader() = rankKillList
    fun GrandnieceIssuer() = aceRankSelectUpdate

    /**
     * Must run before getUseTimeAndKill, getRankApp or getDeepCleanApp; calling it again just
     * reassigns the field from getSystemService.
     */
    fun initUsageStatsManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            usageStatsManager =
                getApplication<Application>().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        }
    }


    /**
     * Fetches the manager itself, so it works without initUsageStatsManager. It asks for daily
     * buckets overlapping the last five minutes, a window of [T - 300000, T] ms; an empty result,
     * which the platform also returns when usage access is not granted, gives false, as does any
     * release below API 22.
     */
    fun hasRecentUsage(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val manager =
                getApplication<Application>().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val time =
                System.currentTimeMillis()
            val stats =
                manager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY, time - 5 * 60 * 1000L,
                    time
                )
            return stats.isNotEmpty()
        }
        return false
    }

    /**
     * API 26 and up read the category field; older releases test the deprecated FLAG_IS_GAME bit.
     * Any exception yields false, so killAppsExceptGame then treats the app as a non-game and may
     * stop it.
     */
    private fun ApplicationInfo.isGameApp(): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                category == ApplicationInfo.CATEGORY_GAME
            } else {
                @Suppress("DEPRECATION")
                (flags and ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Queries INTERVAL_BEST buckets over the last duration milliseconds, so 600000 gives the last
     * ten minutes; returns null when usageStatsManager is null.
     */
    private fun queryUsageStats(duration: Long): List<UsageStats>? {
        val ident = Binder.clearCallingIdentity()

        return usageStatsManager?.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST, System.currentTimeMillis() - duration,
            System.currentTimeMillis()
        )
            ?.also {
                Binder.restoreCallingIdentity(ident)
            }
    }

    /**
     * Stops every package in rankKillList and reports each failure to Crashlytics and ReportHelper
     * with funName, which identifies the caller. A failure does not stop the loop.
     */
    fun killRankAceApp(funName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isRankKilling.emit(false)
            rankKillList.size
            val activityManager = getApplication<Application>()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Iterating an array copy keeps updateSelectAceRankItem, which changes the list on the
            // main thread, from disturbing this loop.
            rankKillList.toTypedArray().forEach {
                // Beans with an empty package name are skipped without a report.
                if (it.packageName.isNotEmpty()) {
                    try {
                        activityManager.killBackgroundProcesses(
                            it.packageName
                        )
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        ReportHelper.reportKillFail(
                            it.appName,
                            it.packageName,
                            funName
                        )
                    }
                }
            }
            isRankKilling.emit(true)
        }
    }

    /**
     * Stops up to ten of the packages with the most foreground time in the last ten minutes,
     * skipping white-listed names and the hard-coded excluded package, then emits isUsageLoading
     * true. A null or empty query ends early with no kill.
     */
    fun getUseTimeAndKill(funName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isUsageLoading.emit(false)
            val context = getApplication<Application>()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Calling identity is cleared for the whole run and restored at the end, around the
            // usage query and the kills.
            val ident = Binder.clearCallingIdentity()
            usageStats = queryUsageStats(10 * 60 * 1000L)
            if (usageStats.isNullOrEmpty()) {
                isUsageLoading.emit(true)
                return@launch
            }
            // Packages ordered by foreground time, longest first
            val map = TreeMap<Long, MutableList<String>>(Collections.reverseOrder())
            // The map is keyed by foreground time, not by package, so entries with equal time
            // share one key and keep their order. A package with several entries can appear more than
            // once.
            usageStats?.forEach { usageStat ->
                map.getOrPut(usageStat.totalTimeInForeground) { mutableListOf() }.add(usageStat.packageName)
            }
            // Example: A 5000 ms, B 9000 ms, C 5000 ms gives keys 9000 then 5000, so the flattened
            // list is B, A, C.
            val processNames = map.values.flatten().toMutableList()
            // Iterating a snapshot lets remove run on the live list; since the snapshot repeats
            // duplicated names, every copy of a white-listed name is removed.
            processNames.toTypedArray().forEach { process ->
                whiteListApps.toTypedArray()
                    .forEach { white ->
                        if (process == white)
                            processNames.remove(process)
                    }
            }
            // The bound is the smaller of the list size and 10: fourteen names give indexes 0..9,
            // three names give 0..2.
            for (i in 0 until if (processNames.size > 10) 10 else processNames.size) {
                // A skipped name still uses up one of the ten slots, since the index advances
                // regardless.
                if (processNames[i].isNotEmpty() && processNames[i] != "com.video.cleaner") {
                    try {
                        activityManager.killBackgroundProcesses(
                            processNames[i]
                        )
                    } catch (throwable: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        throwable.printStackTrace()
                        // On failure the full installed-app list is rebuilt, once per failing
                        // package, only to look up a label for the report.
                        val pm = context.packageManager
                        val appList = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                        val installedApps = mutableListOf<AppManBean>()
                        appList.forEach { packageInfo ->
                            if (packageInfo.packageName.isNullOrEmpty() ||
                                packageInfo.packageName == "com.video.cleaner"
                            ) {
                            } else {
                                // packageName here takes the app's processName, and the match
                                // below compares that with the failing name; a failure matching no
                                // processName is recorded in Crashlytics but not sent to
                                // ReportHelper.
                                val app = AppManBean(
                                    appName = packageInfo.loadLabel(pm).toString().trim()
                                        .toString(),
                                    packageName = packageInfo.processName
                                )
                                installedApps.add(app)
                            }
                        }

                        installedApps.forEach {
                            if (it.packageName == processNames[i]) {
                                ReportHelper.reportKillFail(
                                    it.appName,
                                    processNames[i],
                                    funName
                                )
                            }
                        }
                    }
                }
            }
            Binder.restoreCallingIdentity(ident)
            isUsageLoading.emit(true)
        }
    }

    /**
     * Runs on the main dispatcher. With isSelect true the bean is appended, so selecting the same
     * bean twice stores it twice; with false, remove drops only the first equal entry.
     */
    fun updateSelectAceRankItem(appManBean: AppManBean) {
        viewModelScope.launch {
            if (appManBean.isSelect) rankKillList.add(appManBean) else rankKillList.remove(appManBean)
            aceRankSelectUpdate.emit(Unit)
        }
    }

    /**
     * Loads the white list only while it is empty, so later calls just emit false then true. A
     * read or parse error is swallowed, leaving the list empty while loading still reports done.
     */
    fun getWhiteList() {
        viewModelScope.launch(Dispatchers.IO) {
            isWhiteListLoading.emit(false)
            if (whiteListApps.size == 0) {
                try {
                    val inputStream = getApplication<Application>().resources.openRawResource(R.raw.whitelist_app)
                    val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                    val stringBuilder = StringBuilder()
                    var line: String? = null
                    // The file is read as one string with line breaks dropped, then parsed as a
                    // JSON array of strings.
                    bufferedReader.use { reader ->
                        while (reader.readLine().also { line = it } != null) {
                            stringBuilder.append(line)
                        }
                    }
                    val whiteData = GsonUtils.fromJson<List<String>>(
                        stringBuilder.toString(),
                        object : TypeToken<List<String>>() {}.type
                    )
                    whiteListApps.addAll(whiteData)
                } catch (e: Throwable) {

                }
            }
            isWhiteListLoading.emit(true)
        }
    }

    /**
     * Builds the usage ranking for the last 12 hours: one bean per package with a non-zero
     * lastTimeUsed, ordered longest foreground time first, then given label, icon and APK size
     * from the installed apps. The result always starts with the bat_usage header, even when no
     * usage is found.
     */
    fun getRankApp() {
        viewModelScope.launch(Dispatchers.IO) {
            isRankLoading.emit(false)
            val context = getApplication<Application>()
            val ident = Binder.clearCallingIdentity()
            usageStats = queryUsageStats(12 * 60 * 60 * 1000L)
            val resultList = mutableListOf<Any>()
            resultList.clear()
            resultList.add(AppManTitleBean(context.getString(R.string.bat_usage), false))
            val rankList = mutableListOf<AppManBean>()
            rankList.clear()
            // On this path isRankLoading true is emitted before the header-only list, the reverse
            // of the order used at the end of the normal path.
            if (usageStats.isNullOrEmpty()) {
                isRankLoading.emit(true)
                rankAppList.emit(resultList)
                return@launch
            }
            // The lambda parameter shadows the usageStats field; inside the loop the name means
            // the single entry.
            usageStats?.forEach stats@{ usageStats ->
                if (usageStats.lastTimeUsed != 0L) {
                    if (usageStats.packageName.isNullOrEmpty() ||
                        usageStats.packageName == "com.video.cleaner"
                    ) {
                        return@stats
                    } else {
                        // The linear search keeps only the first entry met for a package; later
                        // entries for it, with their own foreground time, are dropped.
                        rankList.forEach {
                            if (it.packageName == usageStats.packageName) {
                                return@stats
                            }
                        }
                    }
                    // appName holds the package name for now; it is the key the enrichment loop
                    // below matches against processName.
                    rankList.add(
                        AppManBean(
                            appName = usageStats.packageName,
                            isSelect = true,
                            packageName = usageStats.packageName,
                            useTime = usageStats.totalTimeInForeground
                        )
                    )
                }
            }

            // Ascending sort then reverse gives longest first: times 3, 9, 1 become 1, 3, 9 and
            // then 9, 3, 1.
            if (rankList.size > 1)
                rankList.sortWith(compareBy { it.useTime })

            rankList.reverse()

            val appInfoList = mutableListOf<AppManBean>()
            appInfoList.clear()
            val pm = context.packageManager
            val appList = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            appList.forEach { packageInfo ->
                if (packageInfo.processName.isNullOrEmpty() ||
                    packageInfo.processName == "com.video.cleaner"
                ) {
                } else {
                    // APK size in megabytes from the sourceDir file length: 52428800 bytes gives
                    // 50.0, and an empty sourceDir gives 0.
                    val appSize = if (packageInfo.sourceDir.isNullOrEmpty()) 0f else
                        (File(packageInfo.sourceDir).length() * 1.0f / 1024 / 1024)
                    // Going through the float's decimal string and truncating to one place turns
                    // 12.37 into 12.3 rather than rounding up.
                    val app = AppManBean(
                        icon = packageInfo.loadIcon(pm),
                        appSize = BigDecimal(appSize.toString()).setScale(
                            1,
                            RoundingMode.DOWN
                        ).toFloat(),
                        appName = packageInfo.loadLabel(pm).toString().trim()
                            .toString(),
                        isSelect = true,
                        packageName = packageInfo.processName
                    )
                    appInfoList.add(app)
                }
            }
            // Each installed app copies its label, icon and size into the first ranked bean whose
            // appName still equals its processName; a ranked package with no installed match keeps
            // its package name as appName and gets no icon.
            appInfoList.forEach {
                for (rank in rankList) {
                    if (rank.appName == it.packageName) {
                        rank.appName = it.appName
                        rank.icon = it.icon
                        rank.appSize = it.appSize
                        rank.packageName = it.packageName
                        break
                    }
                }
            }

            Binder.restoreCallingIdentity(ident)
            resultList.addAll(rankList)
            rankAppList.emit(resultList)
            isRankLoading.emit(true)
        }
    }

    /**
     * Ranking without usage data: the bat_usage header followed by every non-system app in
     * PackageManager order, all selected. It feeds the same rankAppList and isRankLoading flows as
     * getRankApp, so collectors cannot tell which method produced a list.
     */
    fun getAppListForRank() {
        viewModelScope.launch(Dispatchers.IO) {
            isRankLoading.emit(false)
            val context = getApplication<Application>()
            val resultList = mutableListOf<Any>()
            resultList.clear()
            resultList.add(AppManTitleBean(context.getString(R.string.bat_usage), false))
            val pm = context.packageManager
            val appList = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            appList.forEach { packageInfo ->
                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
                    if (packageInfo.processName.isNullOrEmpty() ||
                        packageInfo.processName == "com.video.cleaner"
                    )
                        return@forEach
                    else {
                        val appSize = if (packageInfo.sourceDir.isNullOrEmpty()) 0f else
                            (File(packageInfo.sourceDir).length() * 1.0f / 1024 / 1024)
                        val app = AppManBean(
                            appSize = BigDecimal(appSize.toString()).setScale(
                                1,
                                RoundingMode.DOWN
                            ).toFloat(),
                            appName = packageInfo.loadLabel(pm).toString().trim()
                                .toString(),
                            icon = packageInfo.loadIcon(pm),
                            isSelect = true,
                            packageName = packageInfo.processName
                        )
                        resultList.add(app)
                    }
                }
            }

            rankAppList.emit(resultList)
            isRankLoading.emit(true)
        }
    }

    /**
     * Same rules as updateSelectAceRankItem, applied to killList and aceSelectUpdate.
     */
    fun updateSelectAceItem(appManBean: AppManBean) {
        viewModelScope.launch {
            if (appManBean.isSelect) killList.add(appManBean) else killList.remove(appManBean)
            aceSelectUpdate.emit(Unit)
        }
    }

    fun getFrom(): String {
        return fromPage
    }

    /**
     * Emits the icons of at most ten non-system apps that are neither white-listed nor the
     * hard-coded package, one every 300 ms, so a full run takes about three seconds. appIcon has
     * no replay, so icons sent before a collector subscribes are lost.
     */
    fun getAppsIcon() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = mutableListOf<AppManBean>()
            result.clear()

            val context = getApplication<Application>()
            val pm = context.packageManager
            val appList = pm.getInstalledApplications(PackageManager.GET_META_DATA)

            // Inside apply, the inner forEach walks the white-list snapshot, while return@app ends
            // the current installed app and moves on to the next.
            whiteListApps.toTypedArray().apply {
                appList.forEach app@{ packageInfo ->
                    if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
                        if (packageInfo.processName.isNullOrEmpty() ||
                            packageInfo.processName == "com.video.cleaner"
                        )
                            return@app
                        else {
                            forEach {
                                if (packageInfo.processName == it)
                                    return@app
                            }
                            // After ten icons every later app is skipped, though the loop still
                            // visits the rest of the installed list.
                            if (result.size < 10)
                                result.add(
                                    AppManBean(
                                        icon = packageInfo.loadIcon(pm)
                                    )
                                )
                            else
                                return@app
                        }
                    }
                }
            }


            result.forEach {
                val icon = it.icon
                if (icon != null) {
                    appIcon.emit(icon)
                }
                delay(300)
            }
        }
    }

    /**
     * Same rules as updateSelectAceRankItem, applied to selectList and selectUpdate.
     */
    fun updateSelectItem(appManBean: AppManBean) {
        viewModelScope.launch {
            if (appManBean.isSelect) selectList.add(appManBean) else selectList.remove(appManBean)
            selectUpdate.emit(Unit)
        }
    }

    /**
     * Stops every package in killList, times the loop, and emits the rest of a four-second window
     * on killDelay before isKillingAces true.
     */
    fun killAceApp(funName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isKillingAces.emit(false)
            killList.size

            val context = getApplication<Application>()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val startRamTime = System.currentTimeMillis()
            killList.toTypedArray().forEach {
                if (it.packageName.isNotEmpty()) {
                    try {
                        activityManager.killBackgroundProcesses(
                            it.packageName
                        )
                    } catch (e: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        ReportHelper.reportKillFail(
                            it.appName,
                            it.packageName,
                            funName
                        )
                    }
                }
            }

            // Elapsed time covers only the kill loop, not the service lookup before it.
            val endRamTime = System.currentTimeMillis() - startRamTime
            killDelay.emit(4000 - endRamTime.toInt())

            isKillingAces.emit(true)
        }
    }

    /**
     * Lists non-system apps unselected, with label, icon and APK size, and publishes them no
     * sooner than four seconds after the call.
     */
    fun getThirdApps() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            thirdAppsLoading.emit(true)
            val appList = mutableListOf<AppManBean>()
            appList.clear()
            val pm = getApplication<Application>().packageManager
            val installedList = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            installedList.forEach { packageInfo ->
                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
                    if (packageInfo.processName.isNullOrEmpty() ||
                        packageInfo.processName == "com.video.cleaner"
                    )
                        return@forEach
                    else {
                        val appSize = if (packageInfo.sourceDir.isNullOrEmpty()) 0f else
                            (File(packageInfo.sourceDir).length() * 1.0f / 1024 / 1024)
                        val app = AppManBean(
                            appSize = BigDecimal(appSize.toString()).setScale(
                                1,
                                RoundingMode.DOWN
                            ).toFloat(),
                            appName = packageInfo.loadLabel(pm).toString().trim()
                                .toString(),
                            icon = packageInfo.loadIcon(pm),
                            isSelect = false,
                            packageName = packageInfo.processName
                        )
                        appList.add(app)
                    }
                }
            }
            // Loading ends here, before the wait: with a 1500 ms scan the list arrives 2500 ms
            // after this emit; a scan over four seconds gives a non-positive delay, which returns
            // at once.
            thirdAppsLoading.emit(false)
            // The list is published no sooner than four seconds after the start
            delay(4000 - (System.currentTimeMillis() - startTime))
            thirdAppList.emit(appList)
        }
    }

    /**
     * Asks the system to stop background processes of every listed package, system apps included,
     * except the hard-coded package and white-listed names, then emits isAllAppsKilling true.
     * GET_UNINSTALLED_PACKAGES also lists packages removed with data kept. A failure is reported
     * with the app label and the loop goes on.
     */
    fun killAllApps(funName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isAllAppsKilling.emit(false)
            val context = getApplication<Application>()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pm = context.packageManager
            val appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)
            appList.forEach {
                val packageName = it?.packageName
                if (packageName.isNullOrEmpty() ||
                    packageName == "com.video.cleaner"
                )
                    return@forEach
                else
                    if (whiteListApps.contains(packageName))
                        return@forEach
                try {
                    activityManager.killBackgroundProcesses(packageName)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    ReportHelper.reportKillFail(
                        it.loadLabel(pm).toString().trim().toString(),
                        packageName,
                        funName
                    )
                }
            }
            isAllAppsKilling.emit(true)
        }
    }

    /**
     * Same as killAllApps, but packages that isGameApp marks as games are also left running.
     */
    fun killAppsExceptGame(funName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            isExceptGameKilling.emit(false)
            val context = getApplication<Application>()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pm = context.packageManager
            val appList = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)
            appList.forEach {
                val packageName = it?.packageName
                if (packageName.isNullOrEmpty() ||
                    packageName == "com.video.cleaner"
                )
                    return@forEach
                else if (it.isGameApp())
                    return@forEach
                else if (whiteListApps.contains(packageName))
                    return@forEach
                try {
                    activityManager.killBackgroundProcesses(packageName)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    ReportHelper.reportKillFail(
                        it.loadLabel(pm).toString().trim().toString(),
                        packageName,
                        funName
                    )
                }
            }
            isExceptGameKilling.emit(true)
        }
    }

    // The name AppManageActivity sets the source by.
    fun VividCriteria(from: String) = setFrom(from)

    fun setFrom(from: String) {
        fromPage = from
    }

    /**
     * Builds the deep-clean list from the last 24 hours of usage: white-listed and hard-coded
     * packages are left out, the rest split into two groups under headers and labelled from the
     * installed apps. An empty query emits an empty list with no header.
     */
    fun getDeepCleanApp() {
        viewModelScope.launch(Dispatchers.IO) {
            isDeepCleaning.emit(false)
            val context = getApplication<Application>()
            val ident = Binder.clearCallingIdentity()
            usageStats = queryUsageStats(24 * 60 * 60 * 1000L)
            if (usageStats.isNullOrEmpty()) {
                val resultList = mutableListOf<Any>()
                deepAppList.emit(resultList)
                isDeepCleaning.emit(true)
                return@launch
            }
            val rankList = mutableListOf<AppManBean>()
            var hasRecentUsed = false
            var hasOneHourUsed = false
            // Unlike getRankApp there is no per-package check, so each qualifying UsageStats entry
            // adds its own bean.
            usageStats?.forEach stats@{ usageStats ->
                if (usageStats.lastTimeUsed != 0L) {
                    if (usageStats.packageName.isNullOrEmpty() ||
                        usageStats.packageName == "com.video.cleaner"
                    ) {
                        return@stats
                    } else {
                        // Packages found in the white list are left out
                        var inWhiteList = false
                        whiteListApps.toTypedArray().forEach { white ->
                            if (white == usageStats.packageName)
                                inWhiteList = true
                        }
                        if (inWhiteList)
                            return@stats
                    }
                    // Example with now = 10000000: the threshold is 6400000, so lastTimeUsed
                    // 5000000 gives isRecent true and lastTimeUsed 8000000 gives isRecent false.
                    if (usageStats.lastTimeUsed < System.currentTimeMillis() - 60 * 60 * 1000L) {
                        rankList.add(
                            AppManBean(
                                appName = usageStats.packageName,
                                isSelect = true,
                                packageName = usageStats.packageName,
                                useTime = usageStats.totalTimeInForeground,
                                isRecent = true
                            )
                        )
                        hasRecentUsed = true
                    } else {
                        rankList.add(
                            AppManBean(
                                appName = usageStats.packageName,
                                isSelect = true,
                                packageName = usageStats.packageName,
                                useTime = usageStats.totalTimeInForeground,
                                isRecent = false
                            )
                        )
                        hasOneHourUsed = true
                    }
                }
            }

            // Descending sort then reverse leaves the shortest foreground time first: 9, 3, 1
            // become 1, 3, 9.
            if (rankList.size > 1) {
                rankList.sortWith(compareByDescending { it.useTime })
            }

            rankList.reverse()

            val resultList = mutableListOf<Any>()
            resultList.clear()

            val appInfoList = mutableListOf<AppManBean>()
            appInfoList.clear()
            val pm = context.packageManager
            val appList = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            appList.forEach { packageInfo ->
                if (packageInfo.processName.isNullOrEmpty() ||
                    packageInfo.processName == "com.video.cleaner"
                ) {
                } else {
                    val appSize = if (packageInfo.sourceDir.isNullOrEmpty()) 0f else
                        (File(packageInfo.sourceDir).length() * 1.0f / 1024 / 1024)
                    val app = AppManBean(
                        icon = packageInfo.loadIcon(pm),
                        appSize = BigDecimal(appSize.toString()).setScale(
                            1,
                            RoundingMode.DOWN
                        ).toFloat(),
                        appName = packageInfo.loadLabel(pm).toString().trim()
                            .toString(),
                        isSelect = true,
                        packageName = packageInfo.processName
                    )
                    appInfoList.add(app)
                }
            }
            // Each ranked bean takes label, icon and size from the first installed app whose
            // processName equals its appName, which still holds the package name.
            rankList.forEach {
                for (info in appInfoList) {
                    if (it.appName == info.packageName) {
                        it.appName = info.appName
                        it.icon = info.icon
                        it.appSize = info.appSize
                        it.packageName = info.packageName
                        break
                    }
                }
            }

            // Layout: recently_used header, the isRecent beans, used_an_hour header, then the
            // rest; a header appears only when its group has a bean.
            if (hasRecentUsed)
                resultList.add(
                    AppManTitleBean(
                        context.getString(R.string.recently_used), false
                    )
                )

            rankList.forEach {
                if (it.isRecent) resultList.add(it)
            }

            if (hasOneHourUsed)
                resultList.add(
                    AppManTitleBean(
                        context.getString(R.string.used_an_hour), false
                    )
                )

            rankList.forEach {
                if (!it.isRecent) resultList.add(it)
            }

            // Identity cleared at the start is restored before the results are emitted.
            Binder.restoreCallingIdentity(ident)
            deepAppList.emit(resultList)
            isDeepCleaning.emit(true)
        }
    }

    /**
     * Memory-boost list with no usage data: the free_mem header, then every non-system app, all
     * selected. It shares deepAppList and isDeepCleaning with getDeepCleanApp, so collectors see
     * both through the same flows.
     */
    fun getDeepBoostList() {
        viewModelScope.launch(Dispatchers.IO) {
            isDeepCleaning.emit(false)
            val context = getApplication<Application>()
            val resultList = mutableListOf<Any>()
            resultList.clear()
            resultList.add(AppManTitleBean(context.getString(R.string.free_mem), false))
            val appInfoList = mutableListOf<AppManBean>()
            val pm = context.packageManager
            val appList = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            appList.forEach { packageInfo ->
                if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
                    if (packageInfo.processName.isNullOrEmpty() ||
                        packageInfo.processName == "com.video.cleaner"
                    )
                        return@forEach
                    else {
                        val appSize = if (packageInfo.sourceDir.isNullOrEmpty()) 0f else
                            (File(packageInfo.sourceDir).length() * 1.0f / 1024 / 1024)
                        val app =
                            AppManBean(
                                appSize = BigDecimal(appSize.toString()).setScale(
                                    1,
                                    RoundingMode.DOWN
                                ).toFloat(),
                                appName = packageInfo.loadLabel(pm).toString().trim()
                                    .toString(),
                                icon = packageInfo.loadIcon(pm),
                                isSelect = true,
                                packageName = packageInfo.processName
                            )
                        appInfoList.add(app)
                    }
                }
            }

            appInfoList.forEach {
                resultList.add(it)
            }

            deepAppList.emit(resultList)
            isDeepCleaning.emit(true)
        }

    }
}
