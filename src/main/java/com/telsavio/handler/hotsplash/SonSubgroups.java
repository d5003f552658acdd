package com.telsavio.handler.hotsplash;

import com.telsavio.telsavio.listener.IAdShowListener;

/**
 * HotSplashManager under the name and member names its callers write (the ad handlers and the
 * app): each member forwards to the HotSplashManager member named beside it.
 */
public final class SonSubgroups {

    private SonSubgroups() {
    }

    /** setRunning: a full-screen ad is on screen. */
    public static void SetsSubtracting(boolean run) {
        HotSplashManager.setRunning(run);
    }

    /** isRunning */
    public static boolean FieldTennis() {
        return HotSplashManager.isRunning();
    }

    /** setDisabled */
    public static void TryNotifies(boolean disabled) {
        HotSplashManager.setDisabled(disabled);
    }

    /** setConfig */
    public static void DirectionAzerbaijani(IAdShowListener listener, String adScene, String pkgName,
                                            String actionUrl, String adChannel) {
        HotSplashManager.setConfig(listener, adScene, pkgName, actionUrl, adChannel);
    }

    /** clearListener */
    public static void BadStrings() {
        HotSplashManager.clearListener();
    }

    /** setThresholdMs */
    public static void ExactProlog(long thresholdMs) {
        HotSplashManager.setThresholdMs(thresholdMs);
    }

    /** saveLeaveTimestamp: the app went to the background. */
    public static void EntersPromise() {
        HotSplashManager.saveLeaveTimestamp();
    }
}
