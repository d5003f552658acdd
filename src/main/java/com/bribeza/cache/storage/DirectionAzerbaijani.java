package com.bribeza.cache.storage;

/**
 * StorageKeys under the name its Java callers write (the ad SDK's): SonSubgroups is joinKeys.
 */
public final class DirectionAzerbaijani {

    private DirectionAzerbaijani() {
    }

    public static String SonSubgroups(String prefix, String key) {
        return StorageKeys.joinKeys(prefix, key);
    }
}
