package com.video.cleaner

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.ActivityManager.RunningServiceInfo
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Environment
import android.os.StatFs
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowJobService
import org.robolectric.shadows.ShadowService
import org.robolectric.shadows.ShadowStatFs
import java.io.File

// Robolectric's shadows, handing what Android would do with the app's requests to the Device (AppRunner registers them).

/** A context's service requests: the app's own services run on the [Device]; Robolectric still records each request. */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class DeviceContext : ShadowContextImpl() {
    @Implementation
    override fun startService(service: Intent): ComponentName? = super.startService(service).let { Device.start(service) ?: it }

    @Implementation
    override fun stopService(name: Intent): Boolean = super.stopService(name).also { Device.stop(name) }

    @Implementation
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean =
        Device.bind(service, conn, flags) || super.bindService(service, conn, flags)

    @Implementation
    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
        Device.unbind(conn)
    }
}

/** A service stopping itself: the [Device] stops it as Android does (for stopSelf(startId), when it is the latest start). */
@Implements(Service::class)
class DeviceService : ShadowService() {
    @RealObject
    private lateinit var service: Service

    @Implementation
    override fun stopSelf() {
        super.stopSelf()
        Device.stopSelf(service, null)
    }

    @Implementation
    override fun stopSelf(id: Int) {
        super.stopSelf(id)
        Device.stopSelf(service, id)
    }

    @Implementation
    override fun stopSelfResult(id: Int): Boolean = super.stopSelfResult(id).let { Device.stopSelf(service, id) }
}

/** The job scheduler: a scheduled job runs on the [Device] once its latency has passed. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class DeviceJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun schedule(job: JobInfo): Int =
        super.schedule(job).also { if (it == JobScheduler.RESULT_SUCCESS) Device.schedule(this, job) }
}

/** A job service telling the system it has finished a job. */
@Implements(JobService::class)
class DeviceJobService : ShadowJobService() {
    @Implementation
    override fun jobFinished(params: JobParameters, wantsReschedule: Boolean) {
        super.jobFinished(params, wantsReschedule)
        Device.finished(params, wantsReschedule)
    }
}

/** ActivityManager's lists of the app's processes (with their importance) and running services. */
@Implements(ActivityManager::class)
class DeviceActivityManager : ShadowActivityManager() {
    @Implementation
    override fun getRunningAppProcesses(): List<RunningAppProcessInfo> = Device.processes()

    @Implementation
    override fun getRunningServices(maxNum: Int): List<RunningServiceInfo> = Device.services().take(maxNum)
}

/** StatFs of a path no test has registered figures for: those of the disk that holds it, read at each construction or restat. */
@Implements(StatFs::class)
class DeviceStatFs : ShadowStatFs() {
    @Implementation
    override fun restat(path: String) = synchronized(DeviceStatFs::class) {
        super.restat(path)
        if (blockCountLong == 0L) {
            // Android's data directory (/data) is here the disk that holds the application's own data directory.
            val disk = if (File(path).startsWith(Environment.getDataDirectory())) RuntimeEnvironment.getApplication().dataDir else File(path)
            registerStats(path, (disk.totalSpace / BLOCK_SIZE).toInt(), (disk.freeSpace / BLOCK_SIZE).toInt(), (disk.usableSpace / BLOCK_SIZE).toInt())
            super.restat(path)
            unregisterStats(path)
        }
    }
}
