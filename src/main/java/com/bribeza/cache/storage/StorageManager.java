/*
 * Static entry point to key-value storage: init builds a StorageConfig and a DefaultStorage from a
 * Context, and every other call forwards to that delegate. Until the delegate is set, reads return
 * null or the given default, while writes, removals and contains return false. The typed getters
 * wrap the generic get with the boxed class and fall back to the default on null.
 */
package com.bribeza.cache.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class StorageManager {
    /**
     * Stays null if StorageConfig or DefaultStorage construction throws in init.
     */
    public static Storage delegate;

    public static void init(Context context) {
        try {
            StorageConfig config = new StorageConfig(context);
            delegate = new DefaultStorage(config);
            // Runs after the delegate is set, so if it throws, the delegate is still in place; any
            // Throwable is only printed.
            com.bribeza.cache.storage.storage.DeleteHockey.SetsSubtracting(context);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static boolean remove(String key) {
        return delegate == null ? false : delegate.remove(key);
    }

    public static <T> T get(String key, Class clazz) {
        return delegate == null ? null : delegate.get(key, clazz);
    }

    public static <T> T get(String key, T defaultValue, Class clazz) {
        return delegate == null ? defaultValue : delegate.get(key, defaultValue, clazz);
    }

    public static String getString(String key, @NonNull String defaultValue) {
        String value = get(key, String.class);
        // A stored literal "null" string counts as missing, along with null and empty.
        return TextUtils.isEmpty(value) || "null".equals(value) ? defaultValue : value;
    }

    public static Double getDouble(String key, @NonNull double defaultValue) {
        Double value = get(key, Double.class);
        return value == null ? defaultValue : value;
    }

    public static Float getFloat(String key, @NonNull float defaultValue) {
        Float value = get(key, Float.class);
        return value == null ? defaultValue : value;
    }

    public static int getInt(String key, @NonNull int defaultValue) {
        Integer value = get(key, Integer.class);
        return value == null ? defaultValue : value;
    }

    public static long getLong(String key, @NonNull long defaultValue) {
        Long value = get(key, Long.class);
        return value == null ? defaultValue : value;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = get(key, Boolean.class);
        return value == null ? defaultValue : value;
    }

    public static <T> boolean putPlain(String key, @NonNull T value) {
        // Same as put with encryption off.
        return put(key, value, false);
    }

    public static <T> boolean put(String key, @NonNull T value, boolean encrypt) {
        if (delegate == null) {
            return false;
        } else {
            return delegate.put(key, value, encrypt);
        }
    }

    public static boolean contains(String key) {
        return delegate == null ? false : delegate.contains(key);
    }

    public static <T> String encode(T value) {
        // Also covers a null delegate; this path returns null, whereas DefaultStorage.encode
        // returns an empty string when it has no encryptor.
        if (!(delegate instanceof DefaultStorage)) {
            return null;
        }
        return ((DefaultStorage) delegate).encode(value);
    }

    public static <T> T decode(String value, Class clazz) {
        if (!(delegate instanceof DefaultStorage)) {
            return null;
        }
        return ((DefaultStorage) delegate).decode(value, clazz);
    }
}
