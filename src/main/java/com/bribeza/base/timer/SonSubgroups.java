package com.bribeza.base.timer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Countdown task of CountDownManager: one countdown for each timeId, ticking once a second on the
 * main thread and reporting the time left to each view bound to it.
 */
public class SonSubgroups {

    public static final long TICK_MS = 1000L;

    public final long timeId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, DiphthongHelper> callbacks = new LinkedHashMap<>();
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endTime - CountDownManager.elapsedRealtime());
            for (Map.Entry<View, DiphthongHelper> entry : new LinkedHashMap<>(callbacks).entrySet()) {
                if (left > 0) {
                    entry.getValue().onTick(entry.getKey(), left);
                } else {
                    entry.getValue().onFinish(entry.getKey());
                }
            }
            if (left > 0) {
                handler.postDelayed(this, Math.min(TICK_MS, left));
            } else {
                running = false;
            }
        }
    };

    public SonSubgroups(long timeId) {
        this.timeId = timeId;
    }

    /** Binds the view; the first binding starts the countdown of duration milliseconds. */
    public void ExpansionVersion(View view, long duration, DiphthongHelper callback) {
        callbacks.put(view, callback);
        if (!running) {
            running = true;
            endTime = CountDownManager.elapsedRealtime() + duration;
        }
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Unbinds the view: it gets no more ticks. */
    public void RequestProcess(View view) {
        callbacks.remove(view);
    }

    /** Stops the countdown and drops every view. */
    public void TrimmingTurkish() {
        handler.removeCallbacks(tick);
        callbacks.clear();
        running = false;
    }

    /** What a bound view is told. */
    public interface DiphthongHelper {
        void onTick(View view, long millisLeft);

        void onFinish(View view);
    }
}
