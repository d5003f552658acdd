/*
 * Stores values as strings under keys whose prefix picks the backend: "file" keys go to the
 * storage.DeleteHockey helpers, and "sp" keys go to the storage.SonSubgroups helpers with the
 * config's Context. A write runs the value through the parser's SonSubgroups, then optionally the
 * encryptor's DiphthongHelper keyed by the key, then the serializer's DeleteHockey. A read
 * reverses this through the serializer's SonSubgroups into a ParsedValue, then the encryptor's
 * SonSubgroups, then the parser's TrimmingTurkish. Parser, serializer and encryptor are taken from
 * StorageConfig once, at construction. The encryptor may be null, which makes encrypted writes and
 * reads fail.
 */
package com.bribeza.cache.storage;

import android.text.TextUtils;
import android.util.Base64;

public class DefaultStorage implements Storage {

    public StorageConfig config;
    public com.bribeza.cache.storage.parser.SonSubgroups parser;
    public com.bribeza.cache.storage.serializer.DeleteHockey serializer;
    /**
     * Null when StorageConfig could not set one up; put, get, encode and decode check it for null
     * first.
     */
    public com.bribeza.cache.storage.encrypt.SonSubgroups encryptor;

    public DefaultStorage(StorageConfig config) {
        this.config = config;
        this.parser = config.getParser();
        this.serializer = this.config.getSerializer();
        this.encryptor = this.config.getEncryptor();
    }

    /**
     * key must be non-null; a key with neither prefix removes nothing and returns false.
     */
    public boolean remove(String key) {
        if (key.startsWith("file")) {
            return com.bribeza.cache.storage.storage.DeleteHockey.SonSubgroups(key);
        } else if (key.startsWith("sp")) {
            return com.bribeza.cache.storage.storage.SonSubgroups.SonSubgroups(config.getContext(), key);
        }
        return false;
    }

    public <T> boolean put(String key, T value, boolean encrypt) {
        // A null, empty or unprefixed key throws an exception, unlike the other failure paths
        // below, which return false.
        if (TextUtils.isEmpty(key) || !(key.startsWith("file") || key.startsWith("sp"))) {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" " +
                    "or \"file\". Please check the notes in YoloCacheConstants.java");
        }

        String parsedValue = parser.SonSubgroups(value);
        // An empty parser result counts as a failed write.
        if (TextUtils.isEmpty(parsedValue)) {
            return false;
        }
        if (encrypt) {
            // An encrypted write with no encryptor fails instead of falling back to plain storage.
            if (encryptor == null) {
                return false;
            }
            try {
                parsedValue = encryptor.DiphthongHelper(key, parsedValue);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // The encrypt flag goes in with the text; get later reads the flag back from the
        // ParsedValue that the serializer produces.
        String serializedValue = serializer.DeleteHockey(encrypt, parsedValue, value);
        if (TextUtils.isEmpty(serializedValue)) {
            return false;
        }

        if (key.startsWith("file")) {
            return com.bribeza.cache.storage.storage.DeleteHockey.SerializedGames(key, serializedValue);
        } else if (key.startsWith("sp")) {
            return com.bribeza.cache.storage.storage.SonSubgroups.FieldTennis(config.getContext(), key, serializedValue);
        }
        return false;
    }

    /**
     * Base64-encodes the parser's string form using the platform default charset. Returns an empty
     * string when no encryptor is configured or when encoding fails. Base64.DEFAULT inserts line
     * breaks into long output.
     */
    public <T> String encode(T value) {
        if (encryptor == null) {
            return "";
        }
        String string = parser.SonSubgroups(value);
        String encoded = "";
        try {
            encoded = Base64.encodeToString(string.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * Reverses encode by Base64-decoding into a string, then parsing it as clazz. Returns null
     * when there is no encryptor, on a decode error, or when parsing throws.
     */
    public <T> T decode(String serialized, Class clazz) {
        if (encryptor == null) {
            return null;
        }
        String parsedValue;
        try {
            parsedValue = new String(Base64.decode(serialized.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        T value = null;
        try {
            value = parser.DiphthongHelper(parsedValue, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns null for an empty key, a key with neither prefix, a missing or empty stored string,
     * an unreadable serialized form, a failed reverse step, or a parse error.
     */
    public <T> T get(String key, Class clazz) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String value = null;
        if (key.startsWith("file")) {
            value = com.bribeza.cache.storage.storage.DeleteHockey.ExactProlog(key);
        } else if (key.startsWith("sp")) {
            value = (String) com.bribeza.cache.storage.storage.SonSubgroups.DiphthongHelper(config.getContext(), key);
        }

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        ParsedValue parsedValue = serializer.SonSubgroups(value);

        if (parsedValue == null) {
            return null;
        }

        String parsedValueValue;
        // An entry flagged encrypted can't be read while the encryptor is unavailable, so it
        // yields null instead of the stored text.
        if (parsedValue.encrypted) {
            if (encryptor == null) {
                return null;
            }
            try {
                parsedValueValue = encryptor.SonSubgroups(key, parsedValue.value);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            parsedValueValue = parsedValue.value;
        }

        T t = null;
        try {
            // The whole ParsedValue goes to the parser along with the text, not just its value.
            t = (T) parser.TrimmingTurkish(parsedValueValue, parsedValue, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * key must be non-null; unprefixed keys report false.
     */
    public boolean contains(String key) {
        if (key.startsWith("file")) {
            return com.bribeza.cache.storage.storage.DeleteHockey.DeleteHockey(key);
        } else if (key.startsWith("sp")) {
            return com.bribeza.cache.storage.storage.SonSubgroups.DeleteHockey(config.getContext(), key);
        }
        return false;
    }

    /**
     * A stored null and any failure in get both yield defaultValue, so the two cases can't be told
     * apart.
     */
    public <T> T get(String key, T defaultValue, Class clazz) {
        T t = get(key, clazz);
        return t == null ? defaultValue : t;
    }
}
