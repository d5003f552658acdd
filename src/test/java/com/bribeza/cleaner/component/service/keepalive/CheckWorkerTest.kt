package com.bribeza.cleaner.component.service.keepalive

import android.app.ActivityManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Process
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.Preference
import com.bribeza.cleaner.ui.activity.MainActivity
import com.video.cleaner.AppRunner
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The check worker the main screen schedules every 15 minutes, run by the system through WorkManager's job (its own JVM: WorkManager is one per process). */
@RunWith(AppRunner::class)
class CheckWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val jobs get() = app.getSystemService(JobScheduler::class.java)

    @Test
    fun mainScreenSchedulesTheCheckWorkerThatSchedulesTheJob() {
        // WorkManager numbers its jobs from 0 and would give one the keep-alive job's id 1, replacing it
        // (a clash the code leaves, README): here its numbering starts past it.
        val db = WorkManagerImpl.getInstance(app).workDatabase
        Executors.newSingleThreadExecutor().submit { db.preferenceDao().insertPreference(Preference("next_job_scheduler_id", 2L)) }.get()
        TestHost.launch(Intent(app, MainActivity::class.java))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CheckWorker").get().single()
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // Room refuses the main thread; WorkManager reads it on its own.
        val spec = { Executors.newSingleThreadExecutor().submit(Callable { specs.getWorkSpec(work.id.toString())!! }).get() }
        assertEquals("com.bribeza.cleaner.component.service.CheckWorker", spec().workerClassName)
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec().intervalDuration)
        // The system has run the worker's first period through WorkManager's job, while the keep-alive job kept the service up.
        assertTrue(TestHost.waitFor { spec().periodCount == 1 })

        // The service's process is killed and the keep-alive job gone: the next period's worker schedules job 1 again.
        val processes = app.getSystemService(ActivityManager::class.java).runningAppProcesses
        Process.killProcess(processes.single { it.processName == KeepAliveConstants.PROCESS_NAME }.pid)
        jobs.cancel(1)
        // Fifteen minutes later: the next period's job runs on the looper's clock; WorkManager reads the wall clock,
        // so the period's stored start moves back.
        Executors.newSingleThreadExecutor().submit { specs.setLastEnqueuedTime(work.id.toString(), spec().lastEnqueueTime - TimeUnit.MINUTES.toMillis(15)) }.get()
        TestHost.idle(TimeUnit.MINUTES.toSeconds(15))
        assertTrue(TestHost.waitFor { spec().periodCount == 2 && jobs.getPendingJob(1)?.service?.className == KeepAliveJobSchedulerService::class.java.name })
    }
}
