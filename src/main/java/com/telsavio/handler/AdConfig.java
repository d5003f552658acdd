/*
 * Stores ad layout, mode, level and label settings in its own static fields, copies most of them
 * into FieldTennis statics, then passes the timeout on to the hotsplash SonSubgroups.ExactProlog.
 * The two shorter entry points fill in defaults and delegate to apply.
 */
package com.telsavio.handler;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public class AdConfig {
    @LayoutRes
    public static int firstValue;
    @LayoutRes
    public static int secondValue;
    public static int levelValue;
    public static int modeValue;
    public static String[] labelTexts;
    public static String labelText;

    public static void apply(long timeout, int mode, @ColorRes int level,
                              @LayoutRes int first, @LayoutRes int second,
                              String label, String[] labels) {
        firstValue = first;
        modeValue = mode;
        levelValue = level;
        secondValue = second;
        labelText = label;
        labelTexts = labels;
        // labelText is kept only in this class; every other value is also mirrored into
        // FieldTennis, so readers of either class see the same settings after a call.
        FieldTennis.DeleteHockey = first;
        FieldTennis.DiphthongHelper = second;
        FieldTennis.FieldTennis = level;
        FieldTennis.RequestProcess = mode;
        FieldTennis.SonSubgroups_3 = labels;
        com.telsavio.handler.hotsplash.SonSubgroups.ExactProlog(timeout);
    }

    public static void applyDefault(@LayoutRes int first, @LayoutRes int second,
                                    String label, String[] labels) {
        // Defaults are timeout 0, mode 12 and level -1; for example applyDefault(a, b, s, arr)
        // runs apply(0, 12, -1, a, b, s, arr).
        apply(0, 12, -1, first, second, label, labels);
    }

    public static void applyWithTimeout(long timeout, int mode, @LayoutRes int first,
                                        @LayoutRes int second, String label, String[] labels) {
        // Like applyDefault but with a caller-chosen timeout and mode; level is still fixed at -1.
        apply(timeout, mode, -1, first, second, label, labels);
    }

}
