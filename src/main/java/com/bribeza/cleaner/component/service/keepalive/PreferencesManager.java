/*
 * Reads and writes the host app package name under one key in a private SharedPreferences file
 * whose name comes from KeepAliveConstants.
 */
package com.bribeza.cleaner.component.service.keepalive;

import android.content.Context;
import android.content.SharedPreferences;

public enum PreferencesManager {

    INSTANCE;

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    PreferencesManager() {

    }

    public String getHostAppPackageName(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(KeepAliveConstants.PREFS_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when no name has been stored yet.
        return pref.getString(KeepAliveConstants.HOST_PACKAGE_NAME_KEY, "");
    }

    public void setHostAppPackageName(Context context, String packageName) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences(KeepAliveConstants.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KeepAliveConstants.HOST_PACKAGE_NAME_KEY, packageName);
        // commit writes to disk on the calling thread before it returns.
        editor.commit();
    }
}
