/*
 * Schedules KeepAliveJobSchedulerService through the system JobScheduler under a fixed job id, and
 * stopKeepAliveService delegates to CpuUseService.NumericPetite.
 */
package com.bribeza.cleaner.component.service.keepalive;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.bribeza.cleaner.component.service.CpuUseService;

import java.util.concurrent.TimeUnit;

public enum KeepAliveManager {

    INSTANCE;
    private final String TAG = KeepAliveManager.class.getSimpleName();
    private final int PERIOD = 1000;

    public static void startKeepAliveService(Context context) {
        INSTANCE.scheduleKeepAliveJob(context);
    }

    public void stopKeepAliveService(Context context) {
        CpuUseService.NumericPetite(context);
    }

    public final void scheduleKeepAliveJob(Context context) {
        // A null context returns quietly and schedules nothing.
        if (context == null) {
            return;
        }
        try {
            final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            String serviceName = KeepAliveJobSchedulerService.class.getName();
            String packageName = context.getPackageName();
            ComponentName componentName = new ComponentName(packageName, serviceName);
            // Job id 1 is fixed, so a second call replaces the pending job with that id instead of
            // adding another. A minimum latency of 1 ms makes the job eligible almost at once, and
            // persisting it keeps it across reboots. Linear backoff starting at 10 minutes spaces
            // the reschedules that jobFinished requests: 10, then 20, then 30 minutes.
            JobInfo jobInfo = new JobInfo.Builder(1, componentName).setMinimumLatency(1).setPersisted(true)
                    .setBackoffCriteria(TimeUnit.MINUTES.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR).build();
            jobScheduler.schedule(jobInfo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
