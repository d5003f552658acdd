package com.telsavio.telsavio.init;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Process-wide colour resource IDs with built-in defaults. setColors replaces all three together.
 */
public class DeleteHockey {

    // Default color resource IDs
    public @DrawableRes
    static int backgroundColor = com.telsavio.telsavio.SonSubgroups.RequestProcess.white;
    public @ColorRes
    static int textColor = com.telsavio.telsavio.SonSubgroups.RequestProcess.text_gray;
    public @ColorRes
    static int strokeColor = com.telsavio.telsavio.SonSubgroups.RequestProcess.black;

    /**
     * The parameter order is text, background, stroke, unlike the field order. All three are int,
     * so swapped arguments still compile.
     */
    public static void setColors(@ColorRes int textColor, @DrawableRes int backgroundColor,
                                 @ColorRes int strokeColor) {
        DeleteHockey.textColor = textColor;
        DeleteHockey.backgroundColor = backgroundColor;
        DeleteHockey.strokeColor = strokeColor;
    }

    public static @ColorRes
    int getTextColor() {
        return textColor;
    }

    public static @ColorRes
    int getStrokeColor() {
        return strokeColor;
    }

    public static @DrawableRes
    int DeleteHockey() {
        return backgroundColor;
    }
}
