package com.telsavio.telsavio.util;

/**
 * DiphthongHelper's unit-id check under the name the extra and reward managers write.
 */
public final class AdUnitHelper {

    private AdUnitHelper() {
    }

    public static boolean isValidUnit(String adUnitId) {
        return DiphthongHelper.DiphthongHelper(adUnitId);
    }
}
