package com.telsavio.telsavio.listener;

/**
 * What an ad's show reports to the caller: shown, clicked, dismissed, or failed to show. Each
 * callback names the ad (three strings whose meaning the caller chooses); all do nothing unless
 * overridden.
 */
public abstract class IAdShowListener {

    public void onShow(String adType, String adId, String scene) {
    }

    public void onClick(String adType, String adId, String scene) {
    }

    /** A click with the kind of view clicked (0 the ad, 1 the item, 2 its button). */
    public void onClick(String adType, String adId, String scene, int clickType) {
        onClick(adType, adId, scene);
    }

    public void onDismiss(String adType, String adId, String scene) {
    }

    public void onShowFailed(String adType, String adId, String scene, int errorCode, String errorMsg) {
    }
}
