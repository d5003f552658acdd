/*
 * Reports whether the default locale lays text out right to left.
 */
package com.bribeza.base.util;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public class LocaleUtils {
    public static boolean isDefaultLocale() {
        int locale = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        // 1 is the right-to-left value of the layout direction constants, so an Arabic default
        // locale returns true and an English one returns false.
        if (locale == 1) {
            return true;
        } else {
            return false;
        }
    }
}
