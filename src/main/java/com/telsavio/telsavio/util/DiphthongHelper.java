/*
 * Trims ad unit ids to their leading part, before either the first tilde or the first slash. The
 * slash part can also be checked against a value configured in another class, and a mismatch
 * throws.
 */
package com.telsavio.telsavio.util;

import android.text.TextUtils;

/**
 * 处理广告配置id
 */
public class DiphthongHelper {

    public static final String SLASH = "/";
    public static final String TILDE = "~";

    /**
     * return String, like "ca-app-pub-****"
     * 只要配置ca-app-pub-xxx~dd；直接返回ca-app-pub-xxx
     */
    public static String DeleteHockey(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return "";
        }
        // Splitting a lone "~" yields an empty array, hence the length check. An id that starts
        // with "~" returns an empty string.
        String[] result = adUnitId.split(TILDE);
        if (result.length > 0) {
            return result[0];
        } else {
            return "";
        }
    }

    /**
     * 检查广告id中"/"之前的部分是否与配置一致，未配置时直接通过，不一致时抛出异常
     */
    public static boolean DiphthongHelper(String adUnitId) {

        String adUnitIdIdentity = getPartBeforeSlash(adUnitId);

        // An empty configured value disables the check, so every id passes.
        if (TextUtils.isEmpty(com.telsavio.telsavio.DiphthongHelper.DeleteHockey())) {
            return true;
        }
        if (adUnitIdIdentity.equals(com.telsavio.telsavio.DiphthongHelper.DeleteHockey())) {
            return true;
        }

        // A mismatch throws instead of returning, so this method either returns true or throws.
        throw new IllegalStateException("Warn!!!! Illegal admob unit id, never to use!!!!!");

    }

    /**
     * 只要配置la/xxx，但是直接返回la
     */
    public static String getPartBeforeSlash(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return "";
        }
        // An id without a slash comes back whole, and "/" alone yields an empty array.
        String[] result = adUnitId.split(SLASH);
        if (result.length > 0) {
            return result[0];
        } else {
            return "";
        }
    }
}
