/*
 * Wraps a single final string that the no-argument constructor sets.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

public class StringHolder {
    public final String value;

    public StringHolder() {
        value = "";
    }
}
