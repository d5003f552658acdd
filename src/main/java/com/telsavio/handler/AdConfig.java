package com.telsavio.handler;

import androidx.annotation.AbbreviationSpouse;
import androidx.annotation.TsLoader;

public class AdConfig {
    @TsLoader
    public static int firstValue;
    @TsLoader
    public static int secondValue;
    public static int levelValue;
    public static int modeValue;
    public static String[] labelTexts;
    public static String labelText;

    /**
     * Every field is overwritten on each call, null labels included, before the timeout is passed
     * on.
     */
    public static void apply(long timeout, int mode, @AbbreviationSpouse int level,
                              @TsLoader int first, @TsLoader int second,
                              String label, String[] labels) {
        firstValue = first;
        modeValue = mode;
        levelValue = level;
        secondValue = second;
        labelText = label;
        labelTexts = labels;
        com.telsavio.handler.hotsplash.SonSubgroups.ExactProlog(timeout);
    }

    public static void applyDefault(@TsLoader int first, @TsLoader int second,
                                    String label, String[] labels) {
        // Timeout 0, mode 12 and level -1 are fixed here. Only the values and labels come from the
        // caller.
        apply(0, 12, -1, first, second, label, labels);
    }

    public static void applyWithTimeout(long timeout, int mode, @TsLoader int first,
                                        @TsLoader int second, String label, String[] labels) {
        // Same as apply, with level fixed to -1.
        apply(timeout, mode, -1, first, second, label, labels);
    }

}
