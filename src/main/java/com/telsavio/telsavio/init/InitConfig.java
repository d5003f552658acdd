/*
 * Holds two strings and an int priority in static fields shared by the whole process, and the
 * getters return them as last set. The two-argument setValues leaves priority as it was, which is
 * 0 until the three-argument form sets it.
 */
package com.telsavio.telsavio.init;

public class InitConfig {

    public static int priority;
    public static String primaryValue;
    public static String secondaryValue;

    public static void setValues(String primary, String secondary) {
        primaryValue = primary;
        secondaryValue = secondary;
    }

    public static void setValues(String primary,int priority, String secondary) {
        primaryValue = primary;
        secondaryValue = secondary;
        InitConfig.priority = priority;
    }

    public static String getPrimaryValue() {
        return primaryValue;
    }
    public static int getPriority() {
        return priority;
    }
    public static String getSecondaryValue() {
        return secondaryValue;
    }
}
