package com.telsavio.handler;

/**
 * The hot-splash settings of AdConfig under the names the hot-splash pages read; AdConfig.apply
 * sets both.
 */
public final class FieldTennis {
    /** AdConfig.firstValue: the splash page's layout. */
    public static int DeleteHockey;
    /** AdConfig.secondValue: the running hint's layout. */
    public static int DiphthongHelper;
    /** AdConfig.levelValue: the loading text's colour. */
    public static int FieldTennis;
    /** AdConfig.modeValue: the loading text's size in dp. */
    public static int RequestProcess;
    /** AdConfig.labelTexts: the loading messages. */
    public static String[] SonSubgroups_3;

    private FieldTennis() {
    }
}
