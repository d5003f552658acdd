/*
 * Holds the process-wide hot-splash state in static fields: whether the feature is disabled,
 * whether an ad is running and since when, whether it was clicked, the ad config and a weakly held
 * show listener. Each time the app is returned to, showIfNeeded decides whether to launch
 * HotSplashPageActivity. It always launches on first launch, and otherwise only when
 * checkLeaveTimeout finds the app was away longer than the threshold. AppLifecycleHelper reads
 * running and adClicked and calls markAdClicked, while setRunning clears adClicked on every call.
 */
package com.telsavio.handler.hotsplash;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.handler.base.DeleteHockey;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.TryNotifies;

import java.lang.ref.WeakReference;

public class HotSplashManager {
    public static long thresholdMs;
    public static WeakReference<IAdShowListener> listenerRef;
    public static DeleteHockey config;
    public static boolean running;
    public static long runStartMs;
    public static boolean adClicked;
    public static boolean firstLaunch;
    public static boolean disabled;
    public static final String LEAVE_APP_TIMESTAMP_KEY = "sp_key_app_leave_app_timestamp";
    public static final String SHOW_RUNNING_DIALOG_KEY = "need_show_running_dialog";
    // 阈值设为1分钟
    public static final long DEFAULT_THRESHOLD_MS = 60 * 1000L;
    public static void showIfNeeded(AppCompatActivity activity, boolean isShowConnectedDialog) {
        if (disabled) {
            return;
        }
        // The first-launch path skips checkLeaveTimeout, so the stored leave timestamp is not
        // refreshed here.
        if (firstLaunch) {
            HotSplashPageActivity.start(activity.getApplication(), isShowConnectedDialog);
            return;
        }
        boolean showAd = checkLeaveTimeout();
        if (!showAd) {
            return;
        }
        HotSplashPageActivity.start(activity.getApplication(), isShowConnectedDialog);
    }

    /**
     * Returns a new, unsaved DeleteHockey when none is set, so the result is never null, but
     * changes made to that instance are not kept.
     */
    public static DeleteHockey getConfig() {
        if (config == null) {
            return new DeleteHockey();
        }
        return config;
    }
    /**
     * Gives the milliseconds since setRunning(true), or -1 when nothing is running.
     */
    public static long getElapsedMs() {
        if (running) {
            return System.currentTimeMillis() - runStartMs;
        }
        return -1;
    }
    public static void setConfig(final IAdShowListener listener,
                                 String adScene,
                                 String pkgName,
                                 String actionUrl,
                                 String adChannel) {
        if (config == null) {
            config = new DeleteHockey();
        }
        config.ExactProlog(adScene);
        config.LowercaseRename(pkgName);
        config.AbbreviationSpouse(actionUrl);
        config.SetsSubtracting(adChannel);
        // The listener is held weakly, so it can be collected, after which getListener returns
        // null.
        listenerRef = new WeakReference<IAdShowListener>(listener);
    }
    /**
     * @return true 代表需要展示热启动弹窗
     */
    public static boolean checkLeaveTimeout() {
        long lastLeaveTime = TryNotifies.DirectionAzerbaijani(LEAVE_APP_TIMESTAMP_KEY, 0L);
        // The stored time is read before this call overwrites it with the current time. Example:
        // with the 60 s default, leaving at t and returning at t+90 s gives 90000 > 60000, which
        // is true. A stored value of 0 or less gives false.
        saveLeaveTimestamp();
        if (lastLeaveTime > 0) {
            long elapsed = System.currentTimeMillis() - lastLeaveTime;
            return elapsed > getThresholdMs();
        }
        return false;
    }
    public static void clearListener() {
        listenerRef = null;
    }
    public static void markAdClicked() {
        adClicked = true;
    }
    public static void saveLeaveTimestamp() {
        TryNotifies.SetsSubtracting(LEAVE_APP_TIMESTAMP_KEY,
          System.currentTimeMillis());
    }
    public static void setDisabled(boolean dis) {
        disabled = dis;
    }

    public static boolean isDisabled() {
        return disabled;
    }
    public static void setRunning(boolean run) {
        running = run;
        if (running) {
            runStartMs = System.currentTimeMillis();
        } else {
            runStartMs = 0;
        }
        adClicked = false;
    }
    public static boolean isRunning() {
        return running;
    }
    public static IAdShowListener getListener() {
        if (listenerRef == null || listenerRef.get() == null) {
            return null;
        }
        return listenerRef.get();
    }
    public static void setThresholdMs(long ththe) {
        thresholdMs = ththe;
    }
    public static long getThresholdMs() {
        // A value of 0 means unset and is replaced with the 60 s default, so setThresholdMs(0)
        // restores the default.
        if (thresholdMs == 0) {
            thresholdMs = DEFAULT_THRESHOLD_MS;
        }
        return thresholdMs;
    }
}
