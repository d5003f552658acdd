/*
 * Runs submitted tasks on one lazily created background thread shared by the whole process.
 * getExecutor builds the pool on first use with double-checked locking on the class, and the
 * volatile field makes the finished pool visible to other threads. execute is the entry point that
 * queues work there. Every thread it makes carries the same name and logs uncaught throwables
 * through AnalyticsLog.
 */
package com.zalmevio.analytics.i;

import com.zalmevio.analytics.utils.AnalyticsLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpExecutor {

    public static final int THREAD_COUNT = 1;
    public static volatile ExecutorService executor;

    public static ExecutorService getExecutor(){
        if(executor == null){
            synchronized (HttpExecutor.class){
                if(executor == null){
                    // Core and maximum size are both one and the queue is unbounded, so tasks run
                    // one at a time in submission order and the zero keep-alive has no effect.
                    executor = new ThreadPoolExecutor(THREAD_COUNT, THREAD_COUNT,
                            0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("HttpTaskManager"));
                }
            }
        }
        return executor;
    }

    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public final String name;

        public NamedThreadFactory(final String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            final Thread thread = new Thread(runnable, name);
            thread.setUncaughtExceptionHandler(
                    (t, e) -> handleUncaught(t, e));
            return thread;
        }

        /**
         * Only the throwable's message is logged; the stack trace and the thread are not recorded.
         */
        public static void handleUncaught(Thread t, Throwable e) {
            AnalyticsLog.error(e.getMessage());
        }
    }
}
