/*
 * Runs the job that KeepAliveManager schedules. onStartJob wraps the JobParameters in a Message
 * for a Handler. The handler callback calls ManagerCpuService.INSTANCE.needKeepAlive and then
 * finishes the job with a reschedule request, so each run queues the next one. The service also
 * tries to enter the foreground when created and leaves it when destroyed.
 */
package com.bribeza.cleaner.component.service.keepalive;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bribeza.cleaner.util.notify.NotificationHelper;

public class KeepAliveJobSchedulerService extends JobService {

    public final String TAG = KeepAliveJobSchedulerService.class.getSimpleName();
    public final Handler handler;

    public KeepAliveJobSchedulerService() {
        super();
        // No Looper is passed, so the handler uses the looper of the thread that constructs the
        // service, and callbacks run there one at a time.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                JobParameters jobParams = (JobParameters) msg.obj;
                getTag(KeepAliveJobSchedulerService.this);
                new StringBuilder().append("KeepAliveJobSchedulerService params ---------- ").append(jobParams);
                ManagerCpuService.INSTANCE.needKeepAlive(getApplicationContext());
                if (jobParams != null) {
                    // Passing true asks the scheduler to run the job again after the backoff that
                    // KeepAliveManager set on the JobInfo.
                    jobFinished(jobParams, true);
                }
                return true;
            }
        });
        new androidx.work.Configuration.Builder().setJobSchedulerJobIdRange(0, 1000);
    }

    public static String getTag(KeepAliveJobSchedulerService service) {
        return service.TAG;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Any exception from entering the foreground is swallowed, and the service keeps
            // running without a foreground notification.
            startForeground(8199, NotificationHelper.ForegroundNotification.createNotification(this));
        } catch (Exception ignore) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            stopForeground(true);
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Message m = Message.obtain();
        m.obj = params;
        handler.sendMessage(m);
        // True tells the scheduler that the work goes on after this returns, so the job stays
        // active until the handler calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Dropping queued messages keeps needKeepAlive from running for a job that has been
        // stopped; false asks that this run not be rescheduled.
        handler.removeCallbacksAndMessages(null);
        return false;
    }
}
