/*
 * Static forwarders that let callers reach NativeAdManager's per-unit native-ad state, keyed by ad
 * unit id. None of them adds logic, so NativeAdManager decides what happens on a missing unit or a
 * null argument.
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.telsavio.telsavio.listener.IAdShowListener;

/**
 * NativeAdManager under the names its callers write; each member forwards to the one named beside
 * it.
 */
public final class DiphthongHelper {

    private DiphthongHelper() {
    }

    /** addAdListener */
    public static void DeleteHockey(String unitId, String objId, AdListener adListener) {
        NativeAdManager.addAdListener(unitId, objId, adListener);
    }

    /** removeAdListener */
    public static void ExactProlog(String unitId, String objId) {
        NativeAdManager.removeAdListener(unitId, objId);
    }

    /** getShowListener */
    public static IAdShowListener RequestProcess(String adUnitId) {
        return NativeAdManager.getShowListener(adUnitId);
    }

    /** setShowListener */
    public static void SetsSubtracting(String adUnitId, IAdShowListener showListener) {
        NativeAdManager.setShowListener(adUnitId, showListener);
    }

    /** clearLoader */
    public static void LowercaseRename(String adUnitId, String requestId) {
        // This overload and the next share a name and differ only in their second parameter's
        // type, so Java picks one by that argument: a String request id clears, an AdLoader
        // attaches, and a bare null matches both and will not compile.
        NativeAdManager.clearLoader(adUnitId, requestId);
    }

    /** attachLoader */
    public static void LowercaseRename(String adUnitId, AdLoader adLoader) {
        NativeAdManager.attachLoader(adUnitId, adLoader);
    }

    /** hasAd */
    public static boolean EntersPromise(String adUnitId) {
        return NativeAdManager.hasAd(adUnitId);
    }
}
