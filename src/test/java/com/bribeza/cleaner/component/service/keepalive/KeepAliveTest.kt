package com.bribeza.cleaner.component.service.keepalive

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.os.Process
import com.bribeza.cleaner.component.service.CpuUseService
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Keep-alive: job 1, its foreground notification, CpuUseService started once; the boot receiver schedules it again. */
@RunWith(AppRunner::class)
class KeepAliveTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val jobs get() = app.getSystemService(JobScheduler::class.java)
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun noJobs() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        jobs.cancelAll()
    }

    private fun startedCpuService() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == CpuUseService::class.java.name }.count()

    @Test
    fun jobStartsTheResidentServiceOnceAndBroadcastsScheduleItAgain() {
        startedCpuService()
        KeepAliveManager.startKeepAliveService(app)
        val job = jobs.getPendingJob(1)!!
        assertEquals(KeepAliveJobSchedulerService::class.java.name, job.service.className)
        assertTrue(job.isPersisted)
        assertEquals(TimeUnit.MINUTES.toMillis(10), job.initialBackoffMillis)
        assertEquals(JobInfo.BACKOFF_POLICY_LINEAR, job.backoffPolicy)

        // The system runs job 1 after its 1 ms: the job service (in :bg) is in the foreground while the job works.
        var steps = 0
        while (notifications.getNotification(8199) == null && steps++ < 100) shadowOf(Looper.getMainLooper()).runOneTask()
        val notification = notifications.getNotification(8199)!!
        assertEquals("channel_id_resident", notification.channelId)
        assertEquals(app.getString(R.string.loading), shadowOf(notification).contentText)
        TestHost.idle(1)
        assertEquals(1, startedCpuService())
        // Finished asking to be run again: job 1 stays pending for its backoff.
        assertSame(job, jobs.getPendingJob(1))

        // While the service's process runs, neither the job (again after its backoff) nor a broadcast starts anything.
        TestHost.idle(TimeUnit.MINUTES.toSeconds(10) + 1)
        jobs.cancelAll()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        TestHost.idle(1)
        Thread.sleep(300)
        assertEquals(0, startedCpuService())
        assertNull(jobs.getPendingJob(1))

        // Once the system has killed the service's process, a broadcast schedules the job again.
        val processes = app.getSystemService(ActivityManager::class.java).runningAppProcesses
        Process.killProcess(processes.single { it.processName == KeepAliveConstants.PROCESS_NAME }.pid)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertTrue(TestHost.waitFor { jobs.getPendingJob(1) != null })
    }
}
