package com.telsavio.telsavio.ad.platform.admob.interstitial;

/**
 * AdmobLoadRegistry under the names its callers write; each member forwards to the one named
 * beside it.
 */
public final class DeleteHockey {

    private DeleteHockey() {
    }

    /** isLoaded */
    public static boolean RequestProcess(String adUnitId) {
        return AdmobLoadRegistry.isLoaded(adUnitId);
    }

    /** getLoader */
    public static SonSubgroups SonSubgroups(String adUnitId) {
        return AdmobLoadRegistry.getLoader(adUnitId);
    }

    /** release */
    public static void BadStrings(String adUnitId, String requestId) {
        AdmobLoadRegistry.release(adUnitId, requestId);
    }
}
