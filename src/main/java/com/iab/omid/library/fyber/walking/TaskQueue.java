/*
 * Runs tracking tasks one at a time, in arrival order. enqueue adds a task to pending and starts
 * the head when nothing is running. Each finished task clears current and starts the next one on a
 * single-thread executor.
 */
package com.iab.omid.library.fyber.walking;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements TrackingTask.Listener {

    public final ArrayDeque<TrackingTask> pending = new ArrayDeque<>();
    public TrackingTask current = null;

    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
            1, TimeUnit.SECONDS, workQueue);

    @Override
    public void onTaskFinished(TrackingTask task) {
        // Must be cleared before runNext, so that a later enqueue sees an idle queue when pending
        // is empty.
        current = null;
        runNext();
    }


    public void enqueue(TrackingTask task) {
        task.setListener(this);
        pending.add(task);

        if (current == null) {
            runNext();
        }
    }


    public final void runNext() {
        current = pending.poll();

        if (current != null) {
            current.executeOn(executor);
        }
    }

}
