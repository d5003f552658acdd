/*
 * Turns per-activity start and stop callbacks into single foreground and background events for one
 * listener. register stores the listener and installs the shared callbacks object, and unregister
 * removes it. The counter lives inside that object, so it is kept across unregister and a later
 * register.
 */
package com.zalmevio.analytics.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleObserver {

    public void register(Application application, LifecycleListener listener) {
        // The listener is stored before registering so that callbacks arriving after registration
        // can reach it.
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // Counts started activities to report when the app enters the foreground or the background
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Only starts seen after registration are counted.
        public int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // A start taking the count from 0 to 1 fires onStart, while a second start taking it
            // from 1 to 2 fires nothing.
            if (startedCount == 1 && listener != null) {
                listener.onStart();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            // When switching activities, the new one starts before the old one stops, so the count
            // goes 1, 2, 1 and no onStop fires.
            if (startedCount == 0 && listener != null) {
                listener.onStop();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * May be null, in which case the count still changes but no event is delivered.
     */
    public LifecycleListener listener;

    public interface LifecycleListener {
        void onStart();

        void onStop();
    }


}
