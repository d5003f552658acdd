/*
 * Declares the key-value operations that StorageManager forwards to and DefaultStorage implements.
 */
package com.bribeza.cache.storage;

public interface Storage {
    <T> boolean put(String key, T value, boolean encrypt);

    boolean remove(String key);

    boolean contains(String key);

    <T> T get(String key, T defaultValue, Class clazz);

    <T> T get(String key, Class clazz);
}
