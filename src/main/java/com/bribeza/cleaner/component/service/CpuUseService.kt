/*
 * Runs file scans for bound clients and keeps the app's ongoing notification current. Clients bind
 * through the RequestProcess stub to reset, start or stop a scan for a ScanMode and to register
 * TrimmingTurkish callbacks. Per-mode FileScannerInfo records and RemoteCallbackLists are created
 * on demand under locks and hold the shared state. Scanner output goes through updateScanState,
 * updateAllScannerFilesCount and notifyPath, which broadcast loading flags, JSON counts and paths
 * to that mode's callbacks. The lifecycle observer registers the network callback and receiver in
 * onCreate, launches the monitor coroutines in onStart and tears everything down in onDestroy.
 */
package com.bribeza.cleaner.component.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.IBinder
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.view.View

import androidx.lifecycle.LifecycleOwner as AmharicMapping
import androidx.lifecycle.DefaultLifecycleObserver as BadStrings
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.repeatOnLifecycle

import com.video.cleaner.R
import com.bribeza.cleaner.RequestProcess
import com.bribeza.cleaner.TrimmingTurkish
import com.bribeza.cleaner.repository.data.cache.BatSaveTime
import com.bribeza.cleaner.repository.data.cache.BoostTime
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.util.report.LateSafety
import com.bribeza.cleaner.util.notify.DiphthongHelper
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.CleanCacheCount
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.util.scanner.FileOrFolderNameFilter
import com.bribeza.cleaner.util.scanner.FileScanner
import com.bribeza.cleaner.util.scanner.FileScannerState
import com.bribeza.cleaner.util.scanner.ScanFileFilter
import com.bribeza.cleaner.util.scanner.ScanMode
import com.bribeza.cleaner.util.scanner.DirectionAzerbaijani
import com.bribeza.cleaner.util.scanner.ExactProlog
import com.bribeza.cleaner.util.scanner.count
import com.bribeza.cleaner.util.scanner.type
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import com.bribeza.cleaner.viewmodel.activity.BatteryOptimizeViewModel
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as RowingHanging
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope

/**
 * Extending LifecycleService gives lifecycleScope and repeatOnLifecycle, so every coroutine
 * launched here is cancelled when the service's lifecycle reaches DESTROYED.
 */
class CpuUseService: LifecycleService(){

    /**
     * Static start and stop entry points, plus bridges that take the service explicitly so outside
     * helpers can reach its private members.
     */
    companion object{
        const val counterLimit = 98
        const val regionsLimit = 36
        const val normalizeRatio = 0.7
        /**
         * Built once, from the first context passed in. It stays null until startCpuService runs,
         * and stopCpuService needs it.
         */
        var serviceIntent: Intent?=null

        // The names the service's helper flows (CollectCoolerFlow, CoolerCollector, ...) call
        // the service's own members by.
        fun AmharicMapping(service: CpuUseService) = service.tempCpuViewModel
        fun EntersPromise(service: CpuUseService) = service.appManViewModel
        /**
         * Refreshes the temperature tip text in both notification views through the private
         * freshTempValueUi.
         */
        fun BadStrings(service: CpuUseService) = service.freshTempValueUi()
        // The red (too hot) or yellow temperature tip, and the test area (0 shortcuts, 1 temperature, 2 CPU).
        fun CharRating(service: CpuUseService, show: Boolean) = DiphthongHelper.tryNotifies(service, TempLabelVisibility(show))
        fun GrandnieceIssuer(service: CpuUseService, type: Int, cpuNum: Float, temp: Int) =
            DiphthongHelper.tryNotifies(service, TestAreaUpdate(type, service, cpuNum, temp))
        /**
         * Same work as the instance scanFiles and updateScanInfo: recount every category for the
         * scanner's mode and broadcast the JSON.
         */
        suspend fun scanFiles(service: CpuUseService, scanner: FileScanner) = service.updateAllScannerFilesCount(scanner)

        @JvmStatic
        fun startCpuService(context: Context){
            // Every start and stop call reuses the cached intent, so they all target the same
            // component whichever context first built it.
            if(serviceIntent==null){
                serviceIntent= Intent(context,CpuUseService::class.java)
            }
            // startService can throw, for example when the app may not start a background service.
            // The throwable is recorded to Crashlytics and swallowed, so callers never see it.
            try {
                context.startService(serviceIntent)
            }catch (ignore: Throwable){
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ignore)
                ignore.printStackTrace()
            }
        }

        /**
         * Alias of stopCpuService.
         */
        @JvmStatic
        fun NumericPetite(context: Context) = stopCpuService(context)

        @JvmStatic
        fun stopCpuService(context: Context){
            // Does nothing if startCpuService has never run in this process, because serviceIntent
            // is still null.
            serviceIntent?.let {
                context.stopService(it)
            }
        }

        /**
         * Builds one CleanCacheCount per CleanCache value, each with both numbers 0. Every
         * FileScannerInfo seeds its dataList from this, so each category has a slot before any
         * scan reports. With five enum values, the list holds five zeroed entries.
         */
        private fun cleanCacheCounts(): Collection<CleanCacheCount>{
            val list = ArrayList<CleanCacheCount>()
            CleanCache.values().forEach {
                list.add(CleanCacheCount(it,0,0))
            }
            return list
        }
    }

    /**
     * Created lazily with the application context on first use. batteryOptimizeViewModel is first
     * touched in the observer's onCreate. The other two are first touched by the flows or bridges.
     */
    private val tempCpuViewModel: TempCpuViewModel by lazy {
        TempCpuViewModel(application)
    }

    private val appManViewModel: AppManViewModel by lazy {
        AppManViewModel(application)
    }

    private val batteryOptimizeViewModel: BatteryOptimizeViewModel by lazy {
        BatteryOptimizeViewModel(application)
    }

    /**
     * Keyed by ScanMode.name. Each mode gets its own list, so a broadcast for one mode never
     * reaches clients of another. Always reached through callbacksFor, which holds the map's lock
     * because LinkedHashMap is not thread-safe.
     */
    private val callbacksByMode: MutableMap<String, RemoteCallbackList<TrimmingTurkish>> = LinkedHashMap()

    /**
     * Keyed by ScanMode.name and filled on demand by infoFor. Entries are never removed, so a
     * mode's record lasts as long as the service.
     */
    private val infoByMode: MutableMap<String,FileScannerInfo> = LinkedHashMap()

    /**
     * Holds the jobs launched by initFlow. initFlow cancels and clears them before relaunching, so
     * the loops are never stacked.
     */
    private var flowJobs: MutableList<RowingHanging> = mutableListOf()

    /**
     * Passed to setTempLabelVis as a raw View visibility value. Its initial 0 equals View.VISIBLE.
     */
    private var tempLevel = 0

    // Passes of the five-minute monitor loop (initFlowLoop).
    private var scanCount = 0

    // The names the service's helper flows and receiver call the service's members by.
    internal suspend fun scanFiles(fileScanner: FileScanner) = updateAllScannerFilesCount(fileScanner)
    /**
     * Restarts the mode's count and path pollers through checkJob.
     */
    internal suspend fun loadFiles(fileScanner: FileScanner) = checkJob(fileScanner)
    internal fun finishScan(mode: ScanMode, loading: Boolean) = notifyScanningState(mode, loading)
    internal fun scanPath(mode: ScanMode, path: String) = notifyPath(mode, path)
    internal suspend fun collectScanner(fileScanner: FileScanner) = updateScanState(fileScanner)
    internal suspend fun updateScanInfo(fileScanner: FileScanner) = updateAllScannerFilesCount(fileScanner)
    // Each change of the scanning flag: on start the path and size pollers (checkJob), on the end the final counts.
    internal suspend fun checkJobScanBlock(fileScanner: FileScanner, info: FileScannerInfo, service: CpuUseService, mode: ScanMode): Unit =
        fileScanner.results().collect { loading -> coroutineScope { updateScanState(service, fileScanner, loading, info, mode) } }
    internal fun startCooler() = tempCpuViewModel.getTempFromCpuOrBat()
    internal fun notifier() = tempCpuViewModel
    // The CPU figures are fractions (0.73 shows 73 %); high use shows the red bar.
    internal fun showNotification(vis: Int) = DiphthongHelper.tryNotifies(this, CpuUseServiceSetTempLabelVis(vis))
    internal fun setCpuUsage(usage: Float) = DiphthongHelper.tryNotifies(this, CpuValueUpdate(usage))
    internal fun setHighUsage(high: Boolean) = DiphthongHelper.tryNotifies(this, CpuUseServiceShowCpuProgressVis(high))
    internal fun processManager() = appManViewModel
    /**
     * These are not pure checks. When a time window matches, they also pass that window's name to
     * the cache store.
     */
    internal fun isBatteryAlertOn(service: CpuUseService) = service.reportBatterySaveTime()
    internal fun isBoostAlertOn(service: CpuUseService) = service.reportBoostTime()
    internal fun getMonitor(service: CpuUseService) = service.tempCpuViewModel
    internal fun updateTempLabel(service: CpuUseService, value: Float) = service.setCpuUsage(value)
    internal fun setHighTempAlert(service: CpuUseService, hot: Boolean) = service.setHighUsage(hot)
    /**
     * Read and written by the monitor loop, which counts its passes here.
     */
    internal fun getScanCount(service: CpuUseService) = service.scanCount
    internal fun setScanCount(service: CpuUseService, count: Int) { service.scanCount = count }
    internal fun getCleanRepository(service: CpuUseService) = service.appManViewModel

    /**
     * Set in onCreate. Kept so onDestroy can unregister networkCallback from the same manager.
     */
    private var connectivityManager: ConnectivityManager? = null

    private var notifyReceiver: BroadcastReceiver? = null

    /**
     * Set by onAvailable. A speed notification needs this flag and networkLost both true, so it
     * follows only a loss that is then followed by a new network.
     */
    private var networkAvailable = false

    /**
     * Set by onLost. It is reset together with networkAvailable once the notification is posted,
     * so each lost-then-regained cycle posts at most one.
     */
    private var networkLost = false

    /**
     * Handed to clients by onBind. Each method takes the mode as a string and returns silently
     * when it is null or not a ScanMode constant: valueOf throws on unknown names and runCatching
     * turns that into null. "JUNK" resolves, but "junk" does not, since the match is
     * case-sensitive.
     */
    private var binder = object : RequestProcess.Stub() {
        // Removes a client's callback for the mode. Any failure from the list is swallowed.
        override fun BadStrings(mode: String?, callback: TrimmingTurkish?) {
            val scanMode = mode?.let { runCatching { ScanMode.valueOf(it) }.getOrNull() } ?: return
            callback ?: return
            runCatching { callbacksFor(scanMode).unregister(callback) }
        }


        // Clears the mode's path, size and loading flag. It then calls NineAccount on the mode's
        // scanner with every ScanFileFilter and every FileOrFolderNameFilter value. The scanner is
        // fetched per call from FileScanner.ForeverKurdish.
        override fun DegreesSmaller(mode: String?) {
            val scanMode = mode?.let { runCatching { ScanMode.valueOf(it) }.getOrNull() } ?: return
            val scanner = FileScanner.ForeverKurdish.DeleteHockey(scanMode)
            val info = infoFor(scanMode)
            info.reset()
            scanner.NineAccount(ScanFileFilter.values(), FileOrFolderNameFilter.values())
        }



        // The order matters. initScanFileFlow first replaces the mode's collectors. Then the
        // callback is registered, so that checkJob, launched on IO next, already sends the current
        // counts and path to this new client.
        override fun TryNotifies(mode: String?, callback: TrimmingTurkish?) {
            val scanMode = mode?.let { runCatching { ScanMode.valueOf(it) }.getOrNull() } ?: return
            callback ?: return
            val scanner= FileScanner.ForeverKurdish.DeleteHockey(scanMode)
            this@CpuUseService.initScanFileFlow(scanner)
            callbacksFor(scanMode).register(callback)
            this@CpuUseService.lifecycleScope.launch(Dispatchers.IO){
                checkJob(scanner)
            }
        }


        // Calls ForeverKurdish on the mode's scanner, then sends loading=false to clients at once.
        // info.loadingState is left unchanged here, so updateScanState may still broadcast a later
        // change.
        override fun AmharicMapping(mode: String?) {
            val scanMode=mode?.let { runCatching { ScanMode.valueOf(it) }.getOrNull() }
            scanMode ?: return
            FileScanner.ForeverKurdish.DeleteHockey(scanMode).ForeverKurdish()
            this@CpuUseService.notifyScanningState(scanMode,false)
        }
    }

    /**
     * LifecycleService.onBind moves the lifecycle to STARTED, so super must be called. Its return
     * value is ignored, and the stub is returned instead.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    /**
     * startForeground runs first on every start command, with id 8193 and the helper's
     * notification, before any other work. super.onStartCommand then lets LifecycleService move
     * the lifecycle to STARTED.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(
                8193,
                DiphthongHelper.DeleteHockey.TrimmingTurkish(this)
        )
        super.onStartCommand(intent, flags, startId)
        // getInt returns 0 when extras exist but lack the key. The id 0 is not cancelled or
        // reported by cancelAndReportNotify, so such starts change nothing.
        intent?.extras?.getInt("notifyId")?.let { notifyId ->
            cancelAndReportNotify(notifyId)
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which is why intent is nullable.
        return START_STICKY
    }

    /**
     * Registered in the constructor, before onCreate, so the observer's onCreate runs as part of
     * the service's own creation.
     */
    init {
        lifecycle.addObserver(object :BadStrings{
            override fun onStart(owner: AmharicMapping) {
                super.onStart(owner)
                // initFlow cancels any jobs it launched before, so if onStart is delivered again
                // the loops are rebuilt rather than duplicated.
                initFlow()
                com.bribeza.cleaner.repository.util.report.CleanerBootReport.report(
                        20)
            }

            override fun onCreate(owner: AmharicMapping) {
                super.onCreate(owner)
                // This call also forces the lazy batteryOptimizeViewModel to be created now.
                batteryOptimizeViewModel.ForeverKurdish()
                // Resets every mode's shared scanner record: AmharicMapping(false), then a
                // FileScannerState with scanning false and lastSuccessTime 0. active is false only
                // for FULL when ScanMode.DeleteHockey() returns JUNK. For example, with JUNK
                // returned, FULL gets false and JUNK gets true.
                ScanMode.values().forEach { mode ->
                    com.bribeza.cleaner.util.scanner.DeleteHockey.SonSubgroups.DeleteHockey(mode).apply {
                        AmharicMapping(false)
                        ExactProlog(
                                FileScannerState(
                                        scanning = false,
                                        active = mode != ScanMode.FULL || ScanMode.DeleteHockey() != ScanMode.JUNK,
                                        lastSuccessTime = 0L
                                )
                        )
                    }
                }

                connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Must stay paired with unregisterNetworkCallback in onDestroy, or the callback
                // outlives the service.
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(), networkCallback)

                val intentFilter=IntentFilter()
                intentFilter.addAction("android.intent.notify.notification.value")
                intentFilter.addAction("com.video.cleanerandroid.intent.notify.sub.process")
                // Drops any leftover receiver first. After this notifyReceiver is null, so the
                // branch below always registers a fresh receiver.
                notifyReceiver?.let {
                    unregisterReceiver(it)
                    notifyReceiver = null
                }
                if(notifyReceiver==null){
                    notifyReceiver=object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            // Each broadcast first rewrites the temperature tip text, then hands
                            // the intent on.
                            freshTempValueUi()
                            // The kill and white-list requests of the check screens and the notify updates.
                            NotifyReceiver(this@CpuUseService).onReceive(context, intent)
                        }
                    }
                    // From Android 13 the export flag is passed. RECEIVER_NOT_EXPORTED means
                    // broadcasts from other apps are not delivered to this receiver.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        registerReceiver(notifyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        registerReceiver(notifyReceiver, intentFilter)
                    }
                }
            }

            override fun onPause(owner: AmharicMapping) {
                super.onPause(owner)
            }

            override fun onResume(owner: AmharicMapping) {
                super.onResume(owner)
            }

            // Teardown order: leave foreground and remove its notification, unregister the
            // receiver and network callback, then call
            // DiphthongHelper.DeleteHockey.DeleteHockey(). The lifecycleScope jobs end on their
            // own as the lifecycle is destroyed.
            override fun onDestroy(owner: AmharicMapping) {
                super.onDestroy(owner)
                stopForeground(true)
                notifyReceiver?.let {
                    unregisterReceiver(it)
                    notifyReceiver = null
                }
                connectivityManager?.unregisterNetworkCallback(networkCallback)
                DiphthongHelper.DeleteHockey.DeleteHockey()
            }

            override fun onStop(owner: AmharicMapping) {
                super.onStop(owner)
            }

        })


    }
    /**
     * Writes the same text into the yellow and red tip views of both remote views, FieldTennis()
     * and RequestProcess(). The text is tempCpuViewModel.ExactProlog() followed by
     * EntersPromise.DeleteHockey.BadStrings(). A null view is skipped by the safe call.
     */
    private fun freshTempValueUi(){
        DiphthongHelper.DeleteHockey.TryNotifies(this){
            DiphthongHelper.DeleteHockey.FieldTennis()?.setTextViewText(R.id.tv_cpu_tem_tip_yellow,
                    "${tempCpuViewModel.ExactProlog()}${EntersPromise.DeleteHockey.BadStrings()}")
            DiphthongHelper.DeleteHockey.FieldTennis()?.setTextViewText(R.id.tv_cpu_tem_tip_red,
                    "${tempCpuViewModel.ExactProlog()}${EntersPromise.DeleteHockey.BadStrings()}")
            DiphthongHelper.DeleteHockey.RequestProcess()?.setTextViewText(R.id.tv_cpu_tem_tip_yellow,
                    "${tempCpuViewModel.ExactProlog()}${EntersPromise.DeleteHockey.BadStrings()}")
            DiphthongHelper.DeleteHockey.RequestProcess()?.setTextViewText(R.id.tv_cpu_tem_tip_red,
                    "${tempCpuViewModel.ExactProlog()}${EntersPromise.DeleteHockey.BadStrings()}")
        }
    }

    /**
     * repeatOnLifecycle(CREATED) runs its block when the lifecycle reaches CREATED and restarts it
     * only after dropping below. A service stays at CREATED or above until destroyed, so each
     * block runs once and is cancelled on destroy.
     */
    private fun initFlow(){
        flowJobs.forEach {
            it.cancel()
        }
        flowJobs.clear()
        flowJobs.add(lifecycleScope.launch{
            this@CpuUseService.repeatOnLifecycle(Lifecycle.State.CREATED){
                freshTempValueUi()
            }
        })
        flowJobs.add(lifecycleScope.launch{
            this@CpuUseService.repeatOnLifecycle(Lifecycle.State.CREATED){
                setTempLabelVis(tempLevel)
            }
        })
        // Runs on IO and discards the Boolean result. Only the side effect of recording a matched
        // window with the cache store remains.
        flowJobs.add(lifecycleScope.launch(Dispatchers.IO){
            this@CpuUseService.repeatOnLifecycle(Lifecycle.State.CREATED){
                reportBatterySaveTime()
            }
        })
        flowJobs.add(lifecycleScope.launch(Dispatchers.IO){
            this@CpuUseService.repeatOnLifecycle(Lifecycle.State.CREATED){
                reportBoostTime()
            }
        })
        flowJobs.add(lifecycleScope.launch{
            this@CpuUseService.repeatOnLifecycle(Lifecycle.State.CREATED){
                showCpuProgressVis(true)
            }
        })
        // The answers to the check screens' white-list and kill requests.
        flowJobs.add(lifecycleScope.launch{ collectWhiteListFlow() })
        flowJobs.add(lifecycleScope.launch{ collectKillProcessFlow() })
        // The five-minute monitor loop (high-CPU, battery-save, boost and daily-clean reminders, the
        // CPU figures), the temperature check (CPU-heat reminder, tips, test area), the clean-item count.
        flowJobs.add(lifecycleScope.launch(Dispatchers.IO){ initFlowLoop(this) })
        flowJobs.add(lifecycleScope.launch{ collectCoolerFlow() })
        flowJobs.add(lifecycleScope.launch{ initFlowSubscribe() })
    }

    /**
     * Cancels the mode's two pollers before relaunching them, so at most one pair runs per mode.
     * It first pushes the current counts and path synchronously, so clients have a baseline before
     * the pollers start.
     */
    private suspend fun checkJob(fileScanner: FileScanner){
        val mode=fileScanner.ElevatedResolving()
        val info = infoFor(mode)
        info.repeatJob?.let {
            it.cancel()
        }
        info.repeatScanFileJob?.let {
            it.cancel()
        }
        updateAllScannerFilesCount(fileScanner)
        notifyPath(mode, info.absolutePath)
        // The first job reads the loading flag once, then keeps recounting while the scan runs.
        // The second sends the current path and then keeps sending paths while the scan runs.
        info.repeatJob = lifecycleScope.launch(Dispatchers.IO){
            updateScanState(fileScanner)
            // The counts again each time the found size grows, while the scan runs.
            ScanMonitor(this@CpuUseService, fileScanner, info).monitor()
        }
        info.repeatScanFileJob = lifecycleScope.launch(Dispatchers.IO){
            notifyPath(mode, info.absolutePath)
            // The path being scanned, while the scan runs.
            with(ScanPathLoop(fileScanner, info, this@CpuUseService, mode)) { scan() }
        }
    }

    /**
     * Edge-triggered: clients hear only changes of the loading flag. loadingState starts as null,
     * so the first reading always counts as a change. For example, null to false broadcasts false
     * and then calls notifyScanFinished. The lock on info stops the collector and a poller from
     * both seeing one transition and broadcasting it twice.
     */
    private suspend fun updateScanState(fileScanner: FileScanner){
        val isLoad=fileScanner.TsLoader()
        val mode=fileScanner.ElevatedResolving()
        val info = infoFor(mode)
        withContext(Dispatchers.Default){
            synchronized(info) {
            if(isLoad!=info.loadingState){
                notifyScanningState(mode, isLoad)
                info.loadingState = isLoad
                if(!isLoad){
                    notifyScanFinished(fileScanner)
                }
            }
            }
        }
    }

    /**
     * All four broadcast helpers share this pattern. They lock the list because a
     * RemoteCallbackList allows only one active broadcast, and beginBroadcast throws while another
     * is open. beginBroadcast returns the number of callbacks, each one is called, and
     * finishBroadcast closes the round.
     */
    private fun notifyScanningState(mode: ScanMode,scanState: Boolean){
        callbacksFor(mode).let { list -> synchronized(list) {
            // A failing beginBroadcast yields 0, so the loop is skipped. finishBroadcast is still
            // attempted, and its failure is swallowed.
            val N = runCatching { list.beginBroadcast() }.getOrNull() ?: 0
            for (i in 0 until N) {
                runCatching { list.getBroadcastItem(i) }.getOrNull()?.let { dispatchCallback ->
                    try {
                        // This is the actual function call on the listener interface
                        dispatchCallback.ZincLatin(scanState)
                    } catch (e: RemoteException) {
                        // The RemoteCallbackList will take care of removing
                        // the dead object for us.
                        e.printStackTrace()
                    }
                }
            }
            // Each beginBroadcast must be paired with this call, or the next broadcast on the list
            // throws.
            runCatching { list.finishBroadcast() }
        } }
    }

    /**
     * For each category in info.dataList, looks up the scanner's map by the category's type name
     * and sums ExactProlog() over entries whose DirectionAzerbaijani() flag is false. For example,
     * entries of 100 and 50 with the flag false and 30 with it true give 150. A null map or a
     * missing key gives 0. The dataList items are updated in place.
     */
    private suspend fun updateAllScannerFilesCount(fileScanner: FileScanner){
        val mode=fileScanner.ElevatedResolving()
        val info = infoFor(mode)
        try {
            val json = withContext(Dispatchers.IO){
                info.dataList.forEach { countItem ->
                    val count = fileScanner.BadStrings()?.let { json ->
                        var sum = 0L
                        json[countItem.type.name]?.let {
                            it.DirectionAzerbaijani().forEach {
                                if(!it.DirectionAzerbaijani()){
                                    sum += it.ExactProlog()
                                }
                            }
                        }
                        sum
                    }
                    countItem.count = count ?: 0L
                }
                // Only categories with a nonzero count are serialized, so a scan that found
                // nothing sends an empty JSON array.
                countJson(info.dataList.filter {
                    it.count > 0L
                })
            }
            notifyJson(mode, json)
        }catch (ignore: Throwable){
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ignore)
            ignore.printStackTrace()
        }
    }

    /**
     * Serialized with the blankj GsonUtils helper. The JSON field names follow CleanCacheCount's
     * properties.
     */
    private fun countJson(counts: List<CleanCacheCount>): String = com.blankj.utilcode.util.GsonUtils.toJson(counts)

    /**
     * Same broadcast pattern, sending the counts JSON through AbbreviationSpouse.
     */
    private fun notifyJson(mode: ScanMode,json: String){
        callbacksFor(mode).let { list -> synchronized(list) {
            val N = runCatching { list.beginBroadcast() }.getOrNull() ?: 0
            for (i in 0 until N) {
                runCatching { list.getBroadcastItem(i) }.getOrNull()?.let { dispatchCallback ->
                    try {
                        // This is the actual function call on the listener interface
                        dispatchCallback.AbbreviationSpouse(json)
                    } catch (e: RemoteException) {
                        // The RemoteCallbackList will take care of removing
                        // the dead object for us.
                        e.printStackTrace()
                    }
                }
            }
            runCatching { list.finishBroadcast() }
        } }
    }

    /**
     * Same broadcast pattern, sending the current path through EstonianTone.
     */
    private fun notifyPath(mode: ScanMode,path: String){
        callbacksFor(mode).let { list -> synchronized(list) {
            val N = runCatching { list.beginBroadcast() }.getOrNull() ?: 0
            for (i in 0 until N) {
                runCatching { list.getBroadcastItem(i) }.getOrNull()?.let { dispatchCallback ->
                    try {
                        // This is the actual function call on the listener interface
                        dispatchCallback.EstonianTone(path)
                    } catch (e: RemoteException) {
                        // The RemoteCallbackList will take care of removing
                        // the dead object for us.
                        e.printStackTrace()
                    }
                }
            }
            runCatching { list.finishBroadcast() }
        } }
    }
    /**
     * Same broadcast pattern, calling the no-argument SerializedGames. It is called only from
     * notifyScanFinished.
     */
    private fun notifyFinished(mode: ScanMode){
        callbacksFor(mode).let { callbackList -> synchronized(callbackList) {
            val N = runCatching { callbackList.beginBroadcast() }.getOrNull() ?: 0
            for (i in 0 until N) {
                runCatching { callbackList.getBroadcastItem(i) }.getOrNull()?.let { dispatchCallback ->
                    try {
                        dispatchCallback.SerializedGames()
                    } catch (e: RemoteException) {
                        // The RemoteCallbackList will take care of removing
                        // the dead object for us.
                        e.printStackTrace()
                    }
                }
            }
            runCatching { callbackList.finishBroadcast() }
        } }
    }



    /**
     * Cancels the mode's earlier collectors and starts two new ones. The first calls
     * updateScanState on every emission of scanner.results(); the emitted value is ignored and the
     * state is read again from the scanner. The second runs repeatScanWhileCreated. Each
     * registration through TryNotifies calls this, so a second client for a mode replaces the
     * collectors rather than adding more.
     */
    private fun initScanFileFlow(scanner: FileScanner){
        val info = infoFor(scanner.ElevatedResolving())
        info.jobList.forEach {
            it.cancel()
        }
        info.jobList.clear()
        info.jobList.add(lifecycleScope.launch(Dispatchers.IO){
            this@CpuUseService.repeatOnLifecycle(Lifecycle.State.CREATED){
                scanner.results().collect { updateScanState(scanner) }
            }
        })
        info.jobList.add(lifecycleScope.launch(Dispatchers.IO){
            repeatScanWhileCreated(scanner, info, scanner.ElevatedResolving())
        })
    }

    /**
     * Posts a network speed notification when a network with internet returns after one was lost.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            this@CpuUseService.networkAvailable = true
            super.onAvailable(network)
        }

        override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
        ) {
            // Acts only on a network with the INTERNET capability while both flags are set. The
            // label is R.string.wifi for a Wi-Fi transport and R.string.data otherwise. For
            // example, Wi-Fi drops (onLost), returns (onAvailable), then reports INTERNET: the
            // notification is posted with the Wi-Fi label and both flags reset. The first
            // connection after start posts nothing, because networkLost is still false.
            super.onCapabilitiesChanged(network, networkCapabilities)
            try {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    if (this@CpuUseService.networkAvailable && this@CpuUseService.networkLost) {
                        val wifi: String =
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                                this@CpuUseService.getString(R.string.wifi)
                            else this@CpuUseService.getString(R.string.data)
                        this@CpuUseService.networkAvailable = false
                        this@CpuUseService.networkLost = false
                        // Posted with id 8211 on "channel_id_remind". 8211 is also an id that
                        // cancelAndReportNotify reports as "net_speed".
                        DiphthongHelper.DeleteHockey.SetsSubtracting(
                            this@CpuUseService,
                            com.bribeza.cleaner.util.notify.SonSubgroups.DeleteHockey.SonSubgroups(
                                this@CpuUseService,
                                "jump_net_speed",
                                "notify_popup"
                            ),
                            8211,
                            "channel_id_remind",
                            this@CpuUseService.getString(R.string.test_now),
                            java.lang.String.format(
                                this@CpuUseService.getString(R.string.notify_net_speed),
                                wifi
                            )
                        )
                    }
                }
            } catch (ignore: Throwable) {
                // Failures are printed only, not recorded to Crashlytics.
                ignore.printStackTrace()
            }
        }

        override fun onLost(network: Network) {
            this@CpuUseService.networkLost = true
            super.onLost(network)
        }
    }
    

    /**
     * Acts only for JUNK. It writes the raw byte count as plain digits, without units, into
     * tv_junk_size of both views. It writes only when the mode's shared record has a non-null
     * BadStrings() and scanner.CharRating() is true. The default size is 0.
     */
    private fun updateJunkCleanNotify(scanner: FileScanner, size: Long = 0L){
        val mode=scanner.ElevatedResolving()
        if(mode == ScanMode.JUNK){
            val info = com.bribeza.cleaner.util.scanner.DeleteHockey.SonSubgroups.DeleteHockey(mode)
            DiphthongHelper.DeleteHockey.TryNotifies(applicationContext){
                if(info.BadStrings() != null && scanner.CharRating()){
                    DiphthongHelper.DeleteHockey.FieldTennis()?.setTextViewText(R.id.tv_junk_size, size.toString())
                    DiphthongHelper.DeleteHockey.RequestProcess()?.setTextViewText(R.id.tv_junk_size, size.toString())
                }
            }
        }
    }

    /**
     * Ids 8194 to 8198, 8200, 8201 and 8208 to 8211 are cancelled. The cancel runs in a
     * lifecycle-bound coroutine on IO.
     */
    private fun cancelAndReportNotify(notifyId: Int?){
        notifyId?.let { id ->
            if(id == 8200 || id == 8201 || id in 8194..8198 || id in 8208..8211){
                try {
                    lifecycleScope.launch(Dispatchers.IO){
                        this@CpuUseService.repeatOnLifecycle(Lifecycle.State.CREATED){
                            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
                        }
                    }
                } catch (ignore: Throwable) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ignore)
                    ignore.printStackTrace()
                }
            }
            // The event is chosen after the cancel. For example, 8197 and 8198 both report
            // "uninstall". 8199 is in neither range and maps to "", so it is neither cancelled nor
            // reported.
            val event = when(id){
                8200->"charge"
                8201->"daily_clean"
                8194->"low_power"
                8195->"cpu"
                8196->"ram_boost"
                8197, 8198->"uninstall"
                8208->"daily_report"
                8209->"save_bat"
                8210->"boost"
                8211->"net_speed"
                else -> ""
            }
            // Only ids with a named event are passed on to the report, together with the values 30
            // and false.
            if(event.isNotEmpty()){
                LateSafety.DeleteHockey.DeleteHockey(30,event,false)
            }
        }
    }

    /**
     * currentTime is milliseconds since midnight UTC, because the epoch is UTC and a day is
     * 86400000 ms. Each of twelve windows matches when the time lies inside it and
     * LowercaseRename, queried with that window's name, returns below 1. The ranges are inclusive
     * and share endpoints: 84600000 lies in both m1 and m2, and the if-chain picks m1.
     */
    private fun reportBatterySaveTime():Boolean{
        val currentTime=System.currentTimeMillis()% 86400000
        val m1= currentTime in 82800000..84600000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_7_730.name)<1
        val m2= currentTime in 84600000..86400000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_730_8.name)<1
        val m3= currentTime in 0..1800000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_8_830.name)<1
        val m4= currentTime in 1800000..3600000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_830_9.name)<1
        val m5= currentTime in 14400000..16200000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_12_1230.name)<1
        val m6= currentTime in 16200000..18000000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_1230_1.name)<1
        val m7= currentTime in 18000000..19800000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_1_130.name)<1
        val m8= currentTime in 19800000..21600000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_130_2.name)<1
        val m9= currentTime in 36000000..37800000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_NIG_6_630.name)<1
        val m10= currentTime in 37800000..39600000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_NIG_630_7.name)<1
        val m11= currentTime in 39600000..41400000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_NIG_7_730.name)<1
        val m12= currentTime in 41400000..43200000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.LowercaseRename(BatSaveTime.RANGE_NIG_730_8.name)<1
        val range =
                if(m1){
                    BatSaveTime.RANGE_7_730.name
                }else if(m2){
                    BatSaveTime.RANGE_730_8.name
                }else if(m3){
                    BatSaveTime.RANGE_8_830.name
                }else if(m4){
                    BatSaveTime.RANGE_830_9.name
                }else if(m5){
                    BatSaveTime.RANGE_12_1230.name
                }else if(m6){
                    BatSaveTime.RANGE_1230_1.name
                }else if(m7){
                    BatSaveTime.RANGE_1_130.name
                }else if(m8){
                    BatSaveTime.RANGE_130_2.name
                }
                else if(m9){
                    BatSaveTime.RANGE_NIG_6_630.name
                }
                else if(m10){
                    BatSaveTime.RANGE_NIG_630_7.name
                }
                else if(m11){
                    BatSaveTime.RANGE_NIG_7_730.name
                }
                else if(m12){
                    BatSaveTime.RANGE_NIG_730_8.name
                }
                else{
                    ""
                }
        // Only the first matching window's name is passed to SeekWindows. When none match, nothing
        // is written.
        if(range.isNotEmpty()){
            com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.SeekWindows(range)
        }

        // True exactly when range is non-empty, that is, when some window matched.
        return m1||m2||m3||m4||m5||m6||m7||m8||m9||m10||m11||m12
    }

    /**
     * Same scheme as reportBatterySaveTime, checked with ExpansionVersion and recorded with
     * AuthorizationExpanding. m2 wraps around midnight: 85500000..86400000 or 0..900000. For
     * example, currentTime 300000 matches m2. The value 900000 lies in both m2 and m3, and m2
     * wins.
     */
    private fun reportBoostTime():Boolean{
        val currentTime=System.currentTimeMillis()% 86400000
        val m1= currentTime in 83700000..85500000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_715_745.name)<1
        val m2= (currentTime in 85500000..86400000||currentTime in 0..900000) && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_745_815.name)<1
        val m3= currentTime in 900000..2700000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_815_845.name)<1
        val m4= currentTime in 2700000..4500000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_845_915.name)<1
        val m5= currentTime in 15300000..17100000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_1215_1245.name)<1
        val m6= currentTime in 17100000..18900000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_1245_115.name)<1
        val m7= currentTime in 18900000..20700000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_115_145.name)<1
        val m8= currentTime in 20700000..22500000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_145_215.name)<1
        val m9= currentTime in 36900000..38700000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_NIG_615_645.name)<1
        val m10= currentTime in 38700000..40500000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_NIG_645_715.name)<1
        val m11= currentTime in 40500000..42300000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_NIG_715_745.name)<1
        val m12= currentTime in 42300000..44100000 && com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.ExpansionVersion(BoostTime.RANGE_NIG_745_815.name)<1
        val range =
                if(m1){
                    BoostTime.RANGE_715_745.name
                }else if(m2){
                    BoostTime.RANGE_745_815.name
                }else if(m3){
                    BoostTime.RANGE_815_845.name
                }
                else if(m4){
                    BoostTime.RANGE_845_915.name
                }
                else if(m5){
                    BoostTime.RANGE_1215_1245.name
                }
                else if(m6){
                    BoostTime.RANGE_1245_115.name
                }
                else if(m7){
                    BoostTime.RANGE_115_145.name
                }
                else if(m8){
                    BoostTime.RANGE_145_215.name
                }
                else if(m9){
                    BoostTime.RANGE_NIG_615_645.name
                }
                else if(m10){
                    BoostTime.RANGE_NIG_645_715.name
                }
                else if(m11){
                    BoostTime.RANGE_NIG_715_745.name
                }
                else if(m12){
                    BoostTime.RANGE_NIG_745_815.name
                }
                else{
                    ""
                }
        // Only the first matching window is recorded. When none match, the store is left alone and
        // false is returned.
        if(range.isNotEmpty()){
            com.bribeza.cleaner.repository.data.cache.BadStrings.DeleteHockey.AuthorizationExpanding(range)
        }
        return m1||m2||m3||m4||m5||m6||m7||m8||m9||m10||m11||m12
    }


    /**
     * Toggles pb_cpu in both views. initFlow calls it with true.
     */
    private fun showCpuProgressVis(show:Boolean){
        DiphthongHelper.DeleteHockey.TryNotifies(this){
            val visibility = if(show) View.VISIBLE else View.GONE
            DiphthongHelper.DeleteHockey.FieldTennis()?.setViewVisibility(R.id.pb_cpu, visibility)
            DiphthongHelper.DeleteHockey.RequestProcess()?.setViewVisibility(R.id.pb_cpu, visibility)
        }
    }

    /**
     * Changes only the FieldTennis() view. The test area is visible when h is above 0, and its
     * alpha is set by RemoteViews calling setAlpha with maxTmpAlpha.
     */
    private fun showTestArea(h:Int,maxTmpAlpha:Float,delay:Int){
        DiphthongHelper.DeleteHockey.TryNotifies(this){
            DiphthongHelper.DeleteHockey.FieldTennis()?.apply {
                setViewVisibility(R.id.v_test_area, if(h > 0) View.VISIBLE else View.GONE)
                setFloat(R.id.v_test_area, "setAlpha", maxTmpAlpha)
            }
        }
    }

    /**
     * Takes a raw View visibility value (VISIBLE 0, INVISIBLE 4, GONE 8) and applies it to the
     * yellow tip in both views.
     */
    private fun setTempLabelVis(vis:Int){
        DiphthongHelper.DeleteHockey.TryNotifies(this){
            DiphthongHelper.DeleteHockey.FieldTennis()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, vis)
            DiphthongHelper.DeleteHockey.RequestProcess()?.setViewVisibility(R.id.tv_cpu_tem_tip_yellow, vis)
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE for the red tip in both views.
     */
    private fun showTempLabelVis(show: Boolean){
        DiphthongHelper.DeleteHockey.TryNotifies(this){
            val visibility = if(show) View.VISIBLE else View.GONE
            DiphthongHelper.DeleteHockey.FieldTennis()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, visibility)
            DiphthongHelper.DeleteHockey.RequestProcess()?.setViewVisibility(R.id.tv_cpu_tem_tip_red, visibility)
        }
    }

    /**
     * toInt() truncates, so 73.9f shows as "73%".
     */
    private fun freshCpuValueUi(w: Float){
        DiphthongHelper.DeleteHockey.TryNotifies(this){
            DiphthongHelper.DeleteHockey.FieldTennis()?.setTextViewText(R.id.tv_cpu_value, "${w.toInt()}%")
            DiphthongHelper.DeleteHockey.RequestProcess()?.setTextViewText(R.id.tv_cpu_value, "${w.toInt()}%")
        }
    }


    /**
     * Mutable per-mode record. A null loadingState means no state has been seen yet. The record
     * also serves as the lock in updateScanState, so the same instance must stay in infoByMode.
     */
    data class FileScannerInfo(
        var loadingState: Boolean? = null,
        var absolutePath: String = "",
        var count: Long = 0L,
        val dataList: CopyOnWriteArrayList<CleanCacheCount> = CopyOnWriteArrayList(cleanCacheCounts()),
        var jobList: MutableList<RowingHanging> = mutableListOf(),
        var repeatJob: RowingHanging? = null,
        var repeatScanFileJob: RowingHanging? = null
    ) {
        /**
         * This clears the path, count and loading state but keeps dataList and the job references.
         */
        // The names the service's helper flows give these fields.
        fun getCurrentKey() = loadingState
        fun setKey(key: Boolean?) { loadingState = key }
        fun setText(text: String) { absolutePath = text }
        var size: Long
            get() = count
            set(value) { count = value }
        var currentPath: String
            get() = absolutePath
            set(value) { absolutePath = value }
        val items get() = dataList
        var scanJob: RowingHanging?
            get() = repeatJob
            set(value) { repeatJob = value }
        var cleanJob: RowingHanging?
            get() = repeatScanFileJob
            set(value) { repeatScanFileJob = value }

        /**
         * Because loadingState becomes null, the next reading in updateScanState counts as a
         * change, and clients get a fresh loading broadcast.
         */
        fun reset() {
            loadingState = null
            absolutePath = ""
            count = 0
        }
    }

    /**
     * getOrPut runs under the map's lock, so two threads asking for a new mode at once share one
     * record.
     */
    private fun infoFor(scanMode: ScanMode): FileScannerInfo =
        synchronized(infoByMode) { infoByMode.getOrPut(scanMode.name) { FileScannerInfo() } }

    /**
     * Same locking as infoFor, so every caller for a mode shares one callback list.
     */
    private fun callbacksFor(
        scanMode: ScanMode
    ): RemoteCallbackList<TrimmingTurkish> =
        synchronized(callbacksByMode) { callbacksByMode.getOrPut(scanMode.name){ RemoteCallbackList<TrimmingTurkish>() } }

    // Tells the callbacks the scan is done and refreshes the junk notification with the size still left to clean.
    private fun notifyScanFinished(scanner: FileScanner) {
        // Reads the mode's shared scanner record, and always tells clients the scan finished
        // first.
        try {
            val mode=scanner.ElevatedResolving()
            val info = com.bribeza.cleaner.util.scanner.DeleteHockey.SonSubgroups.DeleteHockey(mode)
            notifyFinished(mode)
            // When CharRating() is true, it gathers every entry from all groups in the record's
            // BadStrings() and sums ExactProlog() over entries whose flag is false. For example,
            // entries of 200 (false), 50 (true) and 10 (false) give 210. Otherwise 0 is passed,
            // and updateJunkCleanNotify also checks CharRating() before writing.
            if(scanner.CharRating()){
                val all = mutableListOf<FileInfo>().apply {
                    info.BadStrings()?.forEach {
                        addAll(it.DirectionAzerbaijani())
                    }
                }
                var unclean: Long = 0
                all.filter {
                    !it.DirectionAzerbaijani()
                }.forEach {
                    unclean += it.ExactProlog()
                }
                updateJunkCleanNotify(scanner, unclean)
            }else{
                updateJunkCleanNotify(scanner)
            }
        }catch (ignore: Throwable){
            // Recorded and swallowed, so a failing results read does not escape the locked block
            // in updateScanState.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ignore)
            ignore.printStackTrace()
        }
    }
}
