/*
 * Keeps one static string, empty at start, that setValue replaces and getValue returns.
 */
package com.telsavio.telsavio.init;

public class StringStore {

    public static String value="";

    public static String getValue() {
        return value;
    }

    public static void setValue(String value) {
        StringStore.value = value;
    }
}
