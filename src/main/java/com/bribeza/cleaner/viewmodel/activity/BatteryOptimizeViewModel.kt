/*
 * Builds the list of apps for a battery-optimization screen and tracks which of them the user has
 * selected. loadData chooses between two loaders. rankApps ranks packages by foreground time over
 * the last twelve hours, then fills in label, icon and size from the installed apps. loadThirdApps
 * lists installed non-system apps. Both loaders run on the IO dispatcher and bracket their work
 * with true and false on loadingFlow. They then store the result in appList and emit it on
 * appsFlow. Selection calls change selectedList and emit a copy of it on selectedFlow.
 */
package com.bribeza.cleaner.viewmodel.activity

import android.app.Application
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.os.Binder
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.CollectionUtils as GenreAdverb
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.model.duration
import com.bribeza.cleaner.model.name
import com.bribeza.cleaner.model.size
import com.bribeza.cleaner.util.LowercaseRename

import java.io.File
import java.math.BigDecimal

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatteryOptimizeViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * These shared flows have no replay, so a value emitted while nothing collects is not
     * delivered to a later collector.
     */
    private val loadingFlow = MutableSharedFlow<Boolean>()
    private val appsFlow = MutableSharedFlow<List<DeleteHockey>>()
    private val selectedFlow = MutableSharedFlow<List<DeleteHockey>>()

    /**
     * Selection calls change this list, but collectors only ever receive copies of it.
     */
    val selectedList = mutableListOf<DeleteHockey>()
    /**
     * Each finished load replaces this list, and isAllSelected and selectAll compare against it.
     */
    private var appList: MutableList<DeleteHockey> = mutableListOf()

    var isLoading = false

    private var usageStatsList: List<UsageStats>? = null

    private var usageStatsManager: UsageStatsManager? = null

    var from: String = ""

    /**
     * True only if the selection is non-empty and contains every app in appList. Extra selected
     * items do not matter: with appList [A,B] and selection [A,B,C], the intersection is [A,B], so
     * the result is true. With an empty appList, any non-empty selection also gives true.
     */
    val isAllSelected: Boolean
        get() {
            val shared = GenreAdverb.intersection(selectedList, appList)
            return selectedList.size > 0 && GenreAdverb.isEqualCollection(shared, appList)
        }

    // The name CpuUseService calls loadThirdApps by.
    fun ForeverKurdish() = loadThirdApps()

    /**
     * Which loader runs depends only on LowercaseRename.DeleteHockey().
     */
    fun loadData() {
        if (LowercaseRename.DeleteHockey()) {
            initUsageStatsManager()
            rankApps()
        } else {
            loadThirdApps()
        }
    }

    /**
     * Below API 22 the manager stays null, so usageStatsSince returns null and rankApps falls back
     * to loadThirdApps.
     */
    fun initUsageStatsManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            usageStatsManager = getApplication<Application>().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        }
    }

    // The names BatteryOptimizeActivity sets the source and collects the loading state by.
    fun VoltsEncoded(from: String) {
        this.from = from
    }
    /**
     * Returns the same flow as getLoadingFlow.
     */
    fun ExpansionVersion() = loadingFlow

    fun getLoadingFlow() = loadingFlow

    fun getAppsFlow() = appsFlow

    /**
     * Toggles select-all. If nothing is selected, or some app in appList is not selected, every
     * app ends up selected. Otherwise every app in appList is deselected. Removing before adding
     * stops apps that were already selected from appearing twice. Selected items that are not in
     * appList are left as they are.
     */
    fun selectAll() {
        var isAll = false
        val list = mutableListOf<DeleteHockey>()
        val tempList = GenreAdverb.newArrayListNotNull(*appList.toTypedArray())
        list.addAll(tempList)
        val shared = GenreAdverb.intersection(selectedList, list)
        if (selectedList.isEmpty() || !GenreAdverb.isEqualCollection(shared, list)) {
            isAll = true
        }
        selectedList.removeAll(list)
        if(isAll) {
            selectedList.addAll(list)
        }
        viewModelScope.launch {
            withContext(Dispatchers.Main){
                val emitList = GenreAdverb.newArrayListNotNull(*selectedList.toTypedArray())
                selectedFlow.emit(emitList)
            }
        }
    }

    /**
     * Returns the battery capacity property, which is a percentage, passed through abs.
     */
    fun batteryLevel(): Int {
        val batteryManager =
            getApplication<Application>().getSystemService(Context.BATTERY_SERVICE) as BatteryManager

        return abs(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
    }

    fun getSelectedFlow() = selectedFlow

    /**
     * Queries stats for the window from now minus duration up to now, with the caller's Binder
     * identity cleared during the query. Returns null when the manager was never set.
     */
    private fun usageStatsSince(duration: Long): List<UsageStats>? {
        val identity: Long = Binder.clearCallingIdentity()
        var stats: List<UsageStats>? = null
        if (usageStatsManager != null) {
            stats = usageStatsManager!!.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                System.currentTimeMillis() - duration, System.currentTimeMillis()
            )
            Binder.restoreCallingIdentity(identity)
        }
        return stats
    }

    fun rankApps() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            isLoading = true
            loadingFlow.emit(true)
            val context = getApplication<Application>()
            var bSucc = false
            val id: Long = Binder.clearCallingIdentity()


            // 12 × 60 × 60 × 1000 = 43,200,000 ms, which is twelve hours.
            usageStatsList = usageStatsSince(12L * 60 * 60 * 1000)


            val listAllApps: MutableList<DeleteHockey> = mutableListOf()
            val rankedList: MutableList<DeleteHockey> = mutableListOf()
            var hockeyList: MutableList<DeleteHockey> = mutableListOf()
            hockeyList.clear()
            // With no usage data, the non-system app list is loaded instead. That call starts its
            // own coroutine and emits its own loading events, so isLoading stays true until it
            // finishes.
            if(usageStatsList == null || usageStatsList!!.isEmpty()){
                loadThirdApps()
                return@launch
            }
            usageStatsList?.forEach {
                // Entries never used in the window are skipped.
                if(it.lastTimeUsed == 0L) {
                    return@forEach;
                }


                bSucc = false

                if (null == it.packageName || it.packageName.isEmpty() || it.packageName == "com.video.cleaner") {
                    return@forEach
                }
                // Only the first entry seen for a package is kept. Later entries with the same
                // package are dropped, and their time is not added to its duration.
                hockeyList.forEach { item ->
                    if (null != item.packageName && item.packageName == it.packageName) {
                        bSucc = true
                    }
                }
                if (!bSucc) {
                    // Until it is matched against the installed apps below, the name field holds
                    // the package name.
                    hockeyList.add(
                        DeleteHockey(
                            name = it.packageName,
                            isSystemApp = true,
                            packageName = it.packageName,
                            duration = it.totalTimeInForeground
                        )
                    )
                }
            }
            if (hockeyList.size > 1) {
                // Sorting ascending and then reversing gives a list with the most foreground time
                // first. For example, durations 5, 30, 10 sort to 5, 10, 30 and reverse to 30, 10,
                // 5.
                hockeyList.sortBy { o -> o.duration }
            }

            hockeyList.reverse()


            listAllApps.clear()
            val pm: PackageManager = context.packageManager
            //get a list of installed apps.
            val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            var icon: Drawable?
            packages.forEach {
                // The process name is used here as the package name, both for filtering and for
                // matching.
                if (null == it.processName || it.processName.isEmpty() || it.processName == "com.video.cleaner") {
                    return@forEach
                }
                // Converts the APK file length to megabytes. For example, 52,428,800 bytes / 1024
                // / 1024 = 50.0.
                val size: Float = if (!it.sourceDir.isNullOrEmpty()) {
                    val localFile = File(it.sourceDir)
                    (localFile.length() * 1.0f).toFloat() / 1024 / 1024
                } else {
                    0f
                }
                icon = null
                // If the icon fails to load, the error is recorded and the app is still added,
                // with a null icon.
                try {
                    icon = it.loadIcon(pm)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }

                // Rounding down to one decimal turns a size of 12.37 into 12.3.
                listAllApps.add(
                    DeleteHockey(
                        name = it.loadLabel(pm).toString().trim(),
                        icon = icon,
                        size = BigDecimal(size.toString()).setScale(1, BigDecimal.ROUND_DOWN).toFloat(),
                        true,
                        packageName = it.processName
                    )
                )
            }

            // until filled in, a used app's name still holds its package name
            listAllApps.forEach { msg->
                for (item in hockeyList) {
                    // Matching is done on the name because it still holds the package name. A used
                    // package with no installed match keeps its package name as its label and has
                    // no icon or size.
                    if (item.name == msg.packageName){
                        item.size = msg.size
                        item.icon = msg.icon
                        item.name = msg.name
                        item.packageName = msg.packageName
                        break
                    }
                }

            }
            Binder.restoreCallingIdentity(id)
            rankedList.addAll(hockeyList)
            val useTime = System.currentTimeMillis() - startTime
            // keep the loading state for at least four seconds
            delay(4000 - useTime)
            // appList is set before the emit, so isAllSelected already sees the new list when
            // collectors react.
            appList = rankedList
            isLoading = false
            appsFlow.emit(rankedList)
            loadingFlow.emit(false)

        }
    }

    /**
     * Adding an item that is already selected changes nothing, but the current selection is still
     * emitted.
     */
    fun addSelectItem(item: DeleteHockey) {
        viewModelScope.launch {
            if (!selectedList.contains(item)) {
                selectedList.add(item)
            }
            val emitList = GenreAdverb.newArrayListNotNull(*selectedList.toTypedArray())
            withContext(Dispatchers.Main){
                selectedFlow.emit(emitList)
            }

        }
    }

    fun isSelected(item: DeleteHockey) : Boolean{
        return selectedList.contains(item)
    }

    fun loadThirdApps() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            isLoading = true
            loadingFlow.emit(true)
            val thirdApps: MutableList<DeleteHockey> = mutableListOf()
            thirdApps.clear()
            val pm: PackageManager = getApplication<Application>().packageManager
            val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            var icon: Drawable

            packages.forEach {
                // Apps with the system flag are excluded from this list.
                if ((it.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    return@forEach
                }
                if (null == it.processName || it.processName.isEmpty() || it.processName == "com.video.cleaner") {
                    return@forEach
                }
                val size: Float = if (!it.sourceDir.isNullOrEmpty()) {
                    val localFile = File(it.sourceDir)
                    (localFile.length() * 1.0f).toFloat() / 1024 / 1024
                } else {
                    0f
                }

                icon = it.loadIcon(pm)
                thirdApps.add(
                    DeleteHockey(
                        name = it.loadLabel(pm).toString().trim(),
                        icon = icon,
                        size = BigDecimal(size.toString()).setScale(1, BigDecimal.ROUND_DOWN).toFloat(),
                        isSystemApp = false,
                        packageName = it.processName
                    )
                )
            }
            val useTime = System.currentTimeMillis() - startTime
            // keep the loading state for at least four seconds
            delay(4000 - useTime)

            appList = thirdApps
            isLoading = false
            appsFlow.emit(thirdApps)
            loadingFlow.emit(false)

        }
    }

    /**
     * Removes only the first equal item. If the item is not selected, the unchanged selection is
     * still emitted.
     */
    fun removeSelectItem(item: DeleteHockey) {
        viewModelScope.launch {
            selectedList.remove(item)
            val emitList = GenreAdverb.newArrayListNotNull(*selectedList.toTypedArray())
            withContext(Dispatchers.Main){
                selectedFlow.emit(emitList)
            }

        }
    }


}
