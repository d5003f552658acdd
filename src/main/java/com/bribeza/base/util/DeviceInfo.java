/*
 * Reads device and locale facts from Android's Build constants and the JVM's Locale: model, brand,
 * OS release string, the default locale's language code, and every available locale.
 */
package com.bribeza.base.util;

import android.os.Build;

import java.util.Locale;

public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
