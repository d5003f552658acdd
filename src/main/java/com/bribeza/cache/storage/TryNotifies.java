package com.bribeza.cache.storage;

/**
 * StorageManager under the name and member names its Java callers write (the ad SDK's): each
 * member forwards to the StorageManager member named beside it.
 */
public final class TryNotifies {

    private TryNotifies() {
    }

    /** getBoolean */
    public static boolean TrimmingTurkish(String key, boolean defaultValue) {
        return StorageManager.getBoolean(key, defaultValue);
    }

    /** getString */
    public static String TryNotifies(String key, String defaultValue) {
        return StorageManager.getString(key, defaultValue);
    }

    /** getInt */
    public static int EntersPromise(String key, int defaultValue) {
        return StorageManager.getInt(key, defaultValue);
    }

    /** getLong */
    public static long DirectionAzerbaijani(String key, long defaultValue) {
        return StorageManager.getLong(key, defaultValue);
    }

    /** getFloat */
    public static Float BadStrings(String key, float defaultValue) {
        return StorageManager.getFloat(key, defaultValue);
    }

    /** getDouble */
    public static Double FieldTennis(String key, double defaultValue) {
        return StorageManager.getDouble(key, defaultValue);
    }

    /** get(key, default, class) */
    public static <T> T RequestProcess(String key, T defaultValue, Class clazz) {
        return StorageManager.get(key, defaultValue, clazz);
    }

    /** putPlain */
    public static <T> boolean SetsSubtracting(String key, T value) {
        return StorageManager.putPlain(key, value);
    }

    /** put(key, value, encrypt) */
    public static <T> boolean AbbreviationSpouse(String key, T value, boolean encrypt) {
        return StorageManager.put(key, value, encrypt);
    }

    /** remove */
    public static boolean SonSubgroups(String key) {
        return StorageManager.remove(key);
    }

    /** contains */
    public static boolean DeleteHockey(String key) {
        return StorageManager.contains(key);
    }
}
