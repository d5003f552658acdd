package com.bribeza.cleaner.component.service.keepalive

import android.app.ActivityManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.Preference
import androidx.work.impl.background.systemjob.SystemJobService
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.ui.activity.MainActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The check worker the main screen schedules every 15 minutes, run as the system runs WorkManager's job (its own JVM: WorkManager is one per process). */
@RunWith(AppRunner::class)
class CheckWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val jobs get() = app.getSystemService(JobScheduler::class.java)

    /** Android's list of running services: CpuUseService in its own process, or none. */
    private fun serviceRuns(runs: Boolean) {
        val info = ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, CpuUseService::class.java)
            process = KeepAliveConstants.PROCESS_NAME
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(if (runs) listOf(info) else emptyList())
    }

    @Test
    fun mainScreenSchedulesTheCheckWorkerThatSchedulesTheJob() {
        serviceRuns(true)
        // WorkManager numbers its jobs from 0 and would give one the keep-alive job's id 1, replacing it
        // (a clash the code leaves, README): here its numbering starts past it.
        val db = WorkManagerImpl.getInstance(app).workDatabase
        Executors.newSingleThreadExecutor().submit { db.preferenceDao().insertPreference(Preference("next_job_scheduler_id", 2L)) }.get()
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestHost.idle(1)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CheckWorker").get().single()
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // Room refuses the main thread; WorkManager reads it on its own.
        val spec = { Executors.newSingleThreadExecutor().submit(Callable { specs.getWorkSpec(work.id.toString())!! }).get() }
        assertEquals("com.bribeza.cleaner.component.service.CheckWorker", spec().workerClassName)
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec().intervalDuration)
        // The system runs WorkManager's job for it after the service has died: the worker schedules job 1.
        assertTrue(TestHost.waitFor { workJob() != null })
        serviceRuns(false)
        val job = workJob()!!
        val system = Robolectric.buildService(SystemJobService::class.java).create().get()
        system.onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        assertTrue(TestHost.waitFor { spec().periodCount == 1 && jobs.getPendingJob(1)?.service?.className == KeepAliveJobSchedulerService::class.java.name })
    }

    private fun workJob() = jobs.allPendingJobs.firstOrNull { it.service.className == SystemJobService::class.java.name }
}
