package com.video.cleaner

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.ActivityManager.RunningServiceInfo
import android.app.Application
import android.app.Instrumentation
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.BatteryManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * What Android gives a phone and Robolectric's device lacks until it is set up. AppRunner calls [beforeStart] and
 * [afterStart] round each application start, and the shadows it registers ([DeviceContext], [DeviceService],
 * [DeviceJobScheduler], [DeviceJobService], [DeviceActivityManager], [DeviceStatFs]) hand the app's requests to it:
 * - the external storage directory is the primary storage volume, mounted;
 * - ActivityManager's memory figures are this machine's /proc/meminfo (which the app reads too): MemTotal, MemAvailable,
 *   with a phone's threshold (low memory at or below it); StatFs gives the figures of the disk that holds a path (the data
 *   directory, the external storage), read at each construction or restat;
 * - ANDROID_ID is set before the application is created;
 * - the sticky ACTION_BATTERY_CHANGED: 80 %, discharging, 30 °C, and the same 80 % as BatteryManager's capacity;
 * - the app's own services (its manifest's) that it starts or binds are created and run on the main looper as Android
 *   runs them (onCreate, onStartCommand; onBind, then the client's onServiceConnected; onDestroy once stopped, by
 *   stopService or stopSelf, and unbound), each in its manifest process: the first component of another process starts that process, that is
 *   the application is created again, reporting that process's name and pid while it is created; a process killed
 *   (Process.killProcess) is gone with its services, and its next component starts it again;
 * - a scheduled job runs on its job service once its minimum latency has passed on the looper's clock; one finished
 *   with a reschedule runs again after its backoff, one finished without is no longer pending;
 * - the app's processes and running services are what ActivityManager lists; the main process's importance is
 *   foreground while one of the app's activities is started, cached when none is.
 */
object Device {
    const val ANDROID_ID = "3f6c2a91d7e4b058"

    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = Handler(Looper.getMainLooper())

    /** A running service, and what keeps it running. */
    private class Running(val controller: ServiceController<Service>, val process: String) {
        var started = false
        var lastStartId = 0
        var jobs = 0
        val connections = mutableListOf<ServiceConnection>()
        var binder: IBinder? = null
        val service: Service get() = controller.get()
    }

    /** Running services by class name (changed on the main looper only). */
    private val running = ConcurrentHashMap<String, Running>()
    /** The app's running processes: name to pid, the main process first. */
    private val processes = Collections.synchronizedMap(LinkedHashMap<String, Int>())
    private val startedActivities = Collections.newSetFromMap(ConcurrentHashMap<Activity, Boolean>())
    private val runningJobs = IdentityHashMap<JobParameters, Triple<ShadowJobScheduler.ShadowJobSchedulerImpl, JobInfo, String>>()
    private var startId = 0
    private var nextPid = 1 shl 23

    /** Before the application is created (the environment is Robolectric's, the application not yet made). */
    fun beforeStart() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    /** Once the application is created, before the test or the program's start goes on. */
    fun afterStart() {
        running.clear(); runningJobs.clear(); startedActivities.clear(); processes.clear(); startId = 0; nextPid = 1 shl 23
        processes[app.packageName] = Process.myPid()
        val root = Environment.getExternalStorageDirectory()
        ShadowEnvironment.addExternalDir(root.absolutePath)
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(
            StorageVolumeBuilder("emulated", root, "Internal shared storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build())
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
            .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300).putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
            .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"))
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        val meminfo = File("/proc/meminfo").readLines().associate { it.substringBefore(':') to it.split(Regex("\\s+"))[1].toLong() * 1024 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = meminfo.getValue("MemTotal")
            availMem = meminfo.getValue("MemAvailable")
            // Android's memory level of the home app on a phone of more than 1 GB (ProcessList: 225,000 kB).
            threshold = 225_000L * 1024
            lowMemory = availMem <= threshold
        })
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) { startedActivities += activity }
            override fun onActivityStopped(activity: Activity) { startedActivities -= activity }
            override fun onActivityDestroyed(activity: Activity) { startedActivities -= activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        })
    }

    /** Whether the process [name] runs: started, and not killed since. */
    private fun alive(name: String) = processes[name]?.let { !ShadowProcess.wasKilled(it) } ?: false

    fun processes(): List<RunningAppProcessInfo> = synchronized(processes) { processes.toList() }.filter { alive(it.first) }.map { (name, pid) ->
        RunningAppProcessInfo(name, pid, arrayOf(app.packageName)).apply {
            uid = Process.myUid()
            importance = when {
                name != app.packageName -> RunningAppProcessInfo.IMPORTANCE_SERVICE
                startedActivities.isNotEmpty() -> RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                else -> RunningAppProcessInfo.IMPORTANCE_CACHED
            }
        }
    }

    fun services(): List<RunningServiceInfo> = running.filter { alive(it.value.process) }.map { (name, service) ->
        RunningServiceInfo().apply {
            this.service = ComponentName(app.packageName, name)
            process = service.process
            pid = processes[service.process] ?: 0
            uid = Process.myUid()
            started = service.started
            clientCount = service.connections.size
        }
    }

    /** Starts [intent]'s service if it is one of the app's own; its component, or null. */
    fun start(intent: Intent): ComponentName? {
        val info = own(intent) ?: return null
        main.post {
            val service = create(info, intent).apply { started = true; lastStartId = ++startId }
            service.controller.withIntent(intent).startCommand(0, service.lastStartId)
        }
        return ComponentName(info.packageName, info.name)
    }

    fun stop(intent: Intent) {
        val info = own(intent) ?: return
        main.post { running[info.name]?.let { it.started = false; release(info.name) } }
    }

    /** [service] stops itself: at once if [id] is null or its latest start's; whether it stops. */
    fun stopSelf(service: Service, id: Int?): Boolean {
        val (name, running) = running.entries.firstOrNull { it.value.service === service } ?: return false
        if (id != null && id != running.lastStartId) return false
        main.post { running.started = false; release(name) }
        return true
    }

    /** Binds [connection] to [intent]'s service if it is one of the app's own; false when it is not. */
    fun bind(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        val info = own(intent) ?: return false
        main.post {
            val service = if (flags and Context.BIND_AUTO_CREATE != 0) create(info, intent) else running[info.name] ?: return@post
            service.connections += connection
            val binder = service.binder ?: service.service.onBind(intent).also { service.binder = it }
            if (binder != null) connection.onServiceConnected(ComponentName(info.packageName, info.name), binder)
        }
        return true
    }

    fun unbind(connection: ServiceConnection) = main.post {
        running.entries.firstOrNull { connection in it.value.connections }?.let { (name, service) ->
            service.connections -= connection
            release(name)
        }
    }

    /** [scheduler] holds [job]: it runs once its minimum latency has passed, if it is still pending then. */
    fun schedule(scheduler: ShadowJobScheduler.ShadowJobSchedulerImpl, job: JobInfo) {
        main.postDelayed({ run(scheduler, job) }, job.minLatencyMillis)
    }

    private fun run(scheduler: ShadowJobScheduler.ShadowJobSchedulerImpl, job: JobInfo) {
        if (scheduler.getPendingJob(job.id) !== job) return
        val info = app.packageManager.getServiceInfo(job.service, 0)
        val service = create(info, Intent().setComponent(job.service))
        service.jobs++
        val params = JobParameters(null, null, job.id, job.extras, job.transientExtras, job.clipData, job.clipGrantFlags,
            false, false, false, null, null, null)
        runningJobs[params] = Triple(scheduler, job, info.name)
        if (!(service.service as JobService).onStartJob(params)) finished(params, false)
    }

    /** The job service has finished [params]'s job. */
    fun finished(params: JobParameters, reschedule: Boolean) = main.post {
        val (scheduler, job, name) = runningJobs.remove(params) ?: return@post
        running[name]?.let { it.jobs--; release(name) }
        when {
            reschedule -> main.postDelayed({ run(scheduler, job) }, job.initialBackoffMillis)
            job.isPeriodic -> main.postDelayed({ run(scheduler, job) }, job.intervalMillis)
            scheduler.getPendingJob(job.id) === job -> scheduler.cancel(job.id)
        }
    }

    /** The manifest's entry of [intent]'s service when it is one of the app's own. */
    private fun own(intent: Intent): ServiceInfo? {
        val component = intent.component ?: app.packageManager.resolveService(intent, 0)?.serviceInfo
            ?.let { ComponentName(it.packageName, it.name) }
        if (component?.packageName != app.packageName) return null
        return runCatching { app.packageManager.getServiceInfo(component, 0) }.getOrNull()
    }

    private fun create(info: ServiceInfo, intent: Intent): Running = running[info.name]?.takeIf { alive(it.process) } ?: run {
        process(info.processName)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent)
        Running(controller, info.processName).also { running[info.name] = it; controller.create() }
    }

    /** Destroys the service once nothing keeps it running (one whose process was killed is only forgotten). */
    private fun release(name: String) {
        val service = running[name] ?: return
        if (service.started || service.jobs > 0 || service.connections.isNotEmpty()) return
        running.remove(name)
        if (!alive(service.process)) return
        if (service.binder != null) service.controller.unbind()
        service.controller.destroy()
    }

    /** Starts the process [name] unless it runs: the application is created there. */
    private fun process(name: String) {
        if (alive(name)) return
        // Past any pid Linux hands out, so no /proc entry answers for it.
        val pid = nextPid++
        processes[name] = pid
        val mainName = Process.myProcessName()
        val application = Instrumentation.newApplication(app.javaClass, app.baseContext)
        ShadowProcess.setPid(pid)
        ShadowProcess.setProcessName(name)
        try {
            application.onCreate()
        } finally {
            ShadowProcess.setPid(processes.getValue(app.packageName))
            ShadowProcess.setProcessName(mainName)
        }
    }
}
