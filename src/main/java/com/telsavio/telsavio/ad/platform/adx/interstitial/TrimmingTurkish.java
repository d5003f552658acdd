package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;

/**
 * InterstitialCache under the names its callers write; each member forwards to the one named
 * beside it.
 */
public final class TrimmingTurkish {

    private TrimmingTurkish() {
    }

    /** isLoading */
    public static boolean RequestProcess(String adUnitId) {
        return InterstitialCache.isLoading(adUnitId);
    }

    /** isLoaded */
    public static boolean TrimmingTurkish(String adUnitId) {
        return InterstitialCache.isLoaded(adUnitId);
    }

    /** replaceEntry */
    public static DeleteHockey DiphthongHelper(Context context, String adUnitId) {
        return InterstitialCache.replaceEntry(context, adUnitId);
    }

    /** setLoading */
    public static void BadStrings(String adUnitId, boolean isLoading, long loadingStartTime) {
        InterstitialCache.setLoading(adUnitId, isLoading, loadingStartTime);
    }

    /** removeIfMatches */
    public static void FieldTennis(String adUnitId, String requestId) {
        InterstitialCache.removeIfMatches(adUnitId, requestId);
    }
}
