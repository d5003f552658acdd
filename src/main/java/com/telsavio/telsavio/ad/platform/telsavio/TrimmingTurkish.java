package com.telsavio.telsavio.ad.platform.telsavio;

/**
 * The house-ad manager as its callers reach it: DiphthongHelper() is TelsaVioPushManager's
 * instance.
 */
public final class TrimmingTurkish {

    private TrimmingTurkish() {
    }

    public static TelsaVioPushManager DiphthongHelper() {
        return TelsaVioPushManager.getInstance();
    }
}
