package com.telsavio.handler.hotsplash;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.handler.base.DeleteHockey;
import com.telsavio.telsavio.listener.IAdShowListener;
import com.bribeza.cache.storage.StorageManager;

import java.lang.ref.WeakReference;

public class SonSubgroups {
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
    /**
     * On first launch the page opens without the timeout check and without saving a leave
     * timestamp.
     */
    public static void showIfNeeded(AppCompatActivity activity, boolean isShowConnectedDialog) {
        if (disabled) {
            return;
        }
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
     * When unset, an empty config is returned but not stored.
     */
    public static DeleteHockey getConfig() {
        if (config == null) {
            return new DeleteHockey();
        }
        return config;
    }
    /**
     * Milliseconds since setRunning(true), or -1 when not running.
     */
    public static long getElapsedMs() {
        if (running) {
            return System.currentTimeMillis() - runStartMs;
        }
        return -1;
    }
    public static void DirectionAzerbaijani(final IAdShowListener listener,
                                 String adScene,
                                 String pkgName,
                                 String actionUrl,
                                 String adChannel) {
        if (config == null) {
            config = new DeleteHockey();
        }
        config.setAdCacheId(adScene);
        config.setAdPlatformType(pkgName);
        config.setAdUnitId(actionUrl);
        config.setAdScenes(adChannel);
        // Held weakly; the caller must keep its own reference or getListener returns null.
        listenerRef = new WeakReference<IAdShowListener>(listener);
    }
    /**
     * @return true 代表需要展示热启动弹窗
     */
    public static boolean checkLeaveTimeout() {
        // Reads, then overwrites, the stored time, so each call measures from the previous call;
        // with nothing stored it returns false.
        long lastLeaveTime = StorageManager.getLong(LEAVE_APP_TIMESTAMP_KEY, 0L);
        EntersPromise();
        if (lastLeaveTime > 0) {
            long elapsed = System.currentTimeMillis() - lastLeaveTime;
            // Strictly greater: with the default 60000 ms, exactly one minute away does not count.
            return elapsed > getThresholdMs();
        }
        return false;
    }
    public static void BadStrings() {
        listenerRef = null;
    }
    public static void markAdClicked() {
        adClicked = true;
    }
    public static void EntersPromise() {
        StorageManager.putPlain(LEAVE_APP_TIMESTAMP_KEY,
          System.currentTimeMillis());
    }
    public static void TryNotifies(boolean dis) {
        disabled = dis;
    }

    public static boolean isDisabled() {
        return disabled;
    }
    /**
     * Both branches clear adClicked, so every run starts with no click recorded.
     */
    public static void SetsSubtracting(boolean run) {
        running = run;
        if (running) {
            runStartMs = System.currentTimeMillis();
        } else {
            runStartMs = 0;
        }
        adClicked = false;
    }
    public static boolean FieldTennis() {
        return running;
    }
    public static IAdShowListener getListener() {
        if (listenerRef == null || listenerRef.get() == null) {
            return null;
        }
        return listenerRef.get();
    }
    public static void ExactProlog(long ththe) {
        thresholdMs = ththe;
    }
    public static long getThresholdMs() {
        // Zero means unset and is replaced by the default; a negative value is kept and lets any
        // gap pass.
        if (thresholdMs == 0) {
            thresholdMs = DEFAULT_THRESHOLD_MS;
        }
        return thresholdMs;
    }
}
