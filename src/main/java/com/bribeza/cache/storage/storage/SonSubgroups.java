/*
 * Keeps string values in one private SharedPreferences file, looked up again on each call; puts
 * and removes use commit, so they write synchronously and return whether the write succeeded.
 */
package com.bribeza.cache.storage.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bribeza.cache.storage.StorageConstants;

/**
 * SharedPreferences backend for "sp" keys, in the file StorageConstants.STORAGE_COMMON.
 */
public class SonSubgroups {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(StorageConstants.STORAGE_COMMON, Context.MODE_PRIVATE);
    }

    public static boolean FieldTennis(Context context, String key, String value) {
        return preferences(context).edit().putString(key, value).commit();
    }

    public static Object DiphthongHelper(Context context, String key) {
        // Reading through getAll returns whatever type is stored under key, not only strings, and
        // null when absent.
        return preferences(context).getAll().get(key);
    }

    public static boolean DeleteHockey(Context context, String key) {
        return preferences(context).contains(key);
    }

    public static boolean SonSubgroups(Context context, String key) {
        return preferences(context).edit().remove(key).commit();
    }
}
