/*
 * Runs a repeating countdown on an Android Handler and reports it through a TimerCallback. start
 * clears any earlier run, stores the durations, callback and listener, and posts tickRunnable.
 * Each tick adds updateDuration to currentTime, calls onTick and reposts itself until currentTime
 * reaches totalDuration, then calls onFinish once. The running flag stops the chain at the next
 * tick.
 */
package com.telsavio.telsavio.helper;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.log.YoloLog;

public class AdTimer {

    public boolean running = false;
    public Context context;
    public int currentTime = 0;

    public IAdShowListener listener;
    public int updateDuration;
    public int totalDuration;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * AdTimer; that Looper must exist, and every tick runs on that thread.
     */
    public Handler handler = new Handler();
    public TimerCallback callback;

    public interface TimerCallback {
        void onTick(@NonNull Context context, int elapsedTime, IAdShowListener listener, AdTimer timer);

        void onFinish(@NonNull Context context, IAdShowListener listener);
    }

    public AdTimer(Context context) {
        this.context = context;
    }

    // Runnable for tick-based timer (uses configurable update interval)
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {

            YoloLog.logWarning("adtimer", "canRunning==" + running + ";;mCurrentTimeCount==" + currentTime + ";;mUpdateTimerDuration==" + updateDuration);
            // Returning here without reposting ends the chain, so setRunning(true) alone does not
            // restart it; only start does.
            if (!running) {
                return;
            }
            // Example with total 3000 and update 1000: start sets currentTime to 1000, the ticks
            // at 1000 and 2000 ms report 2000 and 3000, and the tick at 3000 ms calls onFinish.
            if (currentTime < totalDuration) {
                // With updateDuration 0, currentTime never grows, so the tick reposts itself with
                // no delay until running is cleared.
                currentTime += updateDuration; // Use configurable update interval
                if (callback != null) {
                    callback.onTick(context, currentTime, listener, AdTimer.this);
                }
                handler.postDelayed(this, updateDuration);
            } else {
                // Timer finished
                if (callback != null) {
                    callback.onFinish(context, listener);
                }
            }
        }
    };

    public void start(int totalDuration, int updateDuration, TimerCallback callback, IAdShowListener listener) {
        // Removing the pending tick first stops a second start from leaving two chains running.
        reset();
        running = true;
        this.currentTime = updateDuration;
        this.callback = callback;
        this.listener = listener;
        this.totalDuration = totalDuration;
        this.updateDuration = updateDuration;

        YoloLog.logWarning("adtimer", "startTimer");
        handler.postDelayed(tickRunnable, updateDuration);
    }


    public void reset() {
        YoloLog.logWarning("adtimer", "resetTimer");
        handler.removeCallbacks(tickRunnable);
        currentTime = 0;
        updateDuration = 0;
        totalDuration = 0;
        listener = null;
        callback = null;
    }


    public void setRunning(boolean running) {
        this.running = running;
    }
}
