package com.bribeza.cache.storage.encrypt;

/**
 * Encryptor: encrypts and decrypts a stored value with a key of its own for each storage key.
 */
public interface SonSubgroups {

    /** Encrypts value for key. */
    String DiphthongHelper(String key, String value) throws Exception;

    /** Decrypts what {@link #DiphthongHelper(String, String)} made for the same key. */
    String SonSubgroups(String key, String value) throws Exception;

    /** Whether this encryptor works on this device. */
    boolean DeleteHockey();
}
