package com.bribeza.cleaner.component.service.keepalive

import android.Manifest
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.os.PersistableBundle
import com.bribeza.cleaner.component.service.CpuUseService
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Keep-alive: job 1, its foreground notification, CpuUseService started once; the boot receiver schedules it again. */
@RunWith(AppRunner::class)
class KeepAliveTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val jobs get() = app.getSystemService(JobScheduler::class.java)

    @Before
    fun noJobs() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        jobs.cancelAll()
    }

    /** Android's list of running services: CpuUseService in its own process, or none. */
    private fun serviceRuns(runs: Boolean) {
        val info = ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, CpuUseService::class.java)
            process = KeepAliveConstants.PROCESS_NAME
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(if (runs) listOf(info) else emptyList())
    }

    /** The system runs the pending job 1 on a fresh job service. */
    private fun runJob(job: JobInfo): KeepAliveJobSchedulerService {
        val service = Robolectric.buildService(KeepAliveJobSchedulerService::class.java).create().get()
        val params = JobParameters(null, null, job.id, PersistableBundle(), null, null, 0, false, false, false, null, null, null)
        service.onStartJob(params)
        TestHost.idle(1)
        return service
    }

    private fun startedCpuService() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == CpuUseService::class.java.name }.count()

    @Test
    fun jobStartsTheResidentServiceOnceAndBroadcastsScheduleItAgain() {
        serviceRuns(false)
        startedCpuService()
        KeepAliveManager.startKeepAliveService(app)
        val job = jobs.getPendingJob(1)!!
        assertEquals(KeepAliveJobSchedulerService::class.java.name, job.service.className)
        assertTrue(job.isPersisted)
        assertEquals(TimeUnit.MINUTES.toMillis(10), job.initialBackoffMillis)
        assertEquals(JobInfo.BACKOFF_POLICY_LINEAR, job.backoffPolicy)

        val service = runJob(job)
        assertEquals(8199, shadowOf(service).lastForegroundNotificationId)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("channel_id_resident", notification.channelId)
        assertEquals(app.getString(R.string.loading), shadowOf(notification).contentText)
        assertEquals(1, startedCpuService())
        assertTrue(shadowOf(service).isRescheduleNeeded)

        // Once Android lists the service as running, neither the job nor a broadcast starts anything.
        serviceRuns(true)
        runJob(job)
        jobs.cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        TestHost.idle(1)
        Thread.sleep(300)
        assertEquals(0, startedCpuService())
        assertNull(jobs.getPendingJob(1))

        serviceRuns(false)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(TestHost.waitFor { jobs.getPendingJob(1) != null })
    }
}
