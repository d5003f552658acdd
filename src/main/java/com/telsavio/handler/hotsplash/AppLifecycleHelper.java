/*
 * Tracks whether the app is in the foreground by counting started activities in one process-wide
 * lifecycle callback. It reports each switch to a single static Callback set in register. It also
 * records whether the most recently started activity is the Mobile Ads AdActivity. When the last
 * activity stops while HotSplashManager is running and that flag is set, the exit is recorded as
 * an ad click before onAppBackground is sent. Only activities started after register are counted.
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdActivity;
import com.telsavio.handler.base.DeleteHockey;

public class AppLifecycleHelper {
    public static Callback currentCallback;
    public static boolean adActivityShowing;
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts activities that have started but not yet stopped. A value of 1 after a start
        // means the app just came to the foreground, and 0 after a stop means it just left.
        private int startedCount = 0;

        @Override
        public void onActivityCreated(Activity activity , Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1) {
                if (getCallback() != null) {
                    getCallback().onAppForeground(activity);
                }
            }
            // The flag is overwritten on every start, so it reflects only the latest activity to
            // start.
            if (activity instanceof AdActivity) {
                setAdActivityShowing(true);
            } else {
                setAdActivityShowing(false);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                // This check runs before onAppBackground, so the click is marked while the running
                // and adActivityShowing state still holds.
                if (canShowHotSplash()) {
                    DeleteHockey config = HotSplashManager.getConfig();
                    // 广告页展示时离开应用，视为点击了热启动广告
                    HotSplashManager.markAdClicked();
                    if (HotSplashManager.getListener() != null) {
                        HotSplashManager.getListener()
                                .onClick(config.BadStrings(), config.EntersPromise(), config.getAdUnitId());
                    }
                }
                AppLifecycleHelper.Callback callback = getCallback();
                if (callback != null) {
                    callback.onAppBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity , Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
    /**
     * Replaces any earlier callback with the given one.
     */
    public static void register(Application application, AppLifecycleHelper.Callback callback) {
        currentCallback = callback;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    public static void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    public static boolean setAdActivityShowing(boolean show) {
        adActivityShowing = show;
        return adActivityShowing;
    }
    /**
     * Returns true only while a hot-splash ad is running, the AdActivity was the last activity
     * started, and no click has been marked since setRunning last ran.
     */
    public static boolean isReadyToShow() {
        boolean running = HotSplashManager.isRunning();
        if (!running) {
            return false;
        }
        if (!adActivityShowing) {
            return false;
        }
        if (HotSplashManager.adClicked) {
            return false;
        }
        return true;
    }
    public static boolean canShowHotSplash() {
        return isReadyToShow();
    }
    public static AppLifecycleHelper.Callback getCallback() {
        return currentCallback;
    }
    public interface Callback {
        void onAppForeground(Activity topActivity);
        void onAppBackground();
    }
}
