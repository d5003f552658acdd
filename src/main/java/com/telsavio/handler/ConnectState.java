/*
 * Holds a country code, an enabled flag and a list of country codes as process-wide static state,
 * with setters and getters. The list getter falls back to four default codes when nothing usable
 * is stored, and the three short aliases return the same values as the getters.
 */
package com.telsavio.handler;

import java.util.ArrayList;
import java.util.List;

public class ConnectState {
    public static String countryCode = "";
    public static boolean enabled;
    public static List<String> countryCodes;

    public static void setCountryCode(String countryCode) {
        ConnectState.countryCode = countryCode;
    }

    public static void setEnabled(boolean enabled) {
        ConnectState.enabled = enabled;
    }

    /**
     * A null list is ignored and the previous list stays in place; an empty list is stored but
     * then reads back as the defaults.
     */
    public static void setCountryCodes(List<String> countryCodes) {
        if (countryCodes == null) {
            return;
        }
        ConnectState.countryCodes = countryCodes;
    }

    public static String getCountryCode() {
        return countryCode;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static List<String> getCountryCodes() {
        // The fallback is a new list on each call, so changes to it are not kept; a stored
        // non-empty list is returned as the same object, so changes to it are.
        if (countryCodes == null || countryCodes.size() == 0) return new ArrayList<String>() {{
            add("US");
            add("UK");
            add("JP");
            add("CA");
        }};
        return countryCodes;
    }

    // The getters under the names their callers write.
    public static String DeleteHockey() { return getCountryCode(); }
    public static boolean DiphthongHelper() { return isEnabled(); }
    public static List<String> SonSubgroups() { return getCountryCodes(); }

}
