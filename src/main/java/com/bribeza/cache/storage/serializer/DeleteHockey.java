package com.bribeza.cache.storage.serializer;

import com.bribeza.cache.storage.ParsedValue;

/**
 * Serializer: joins the encrypt marker, the value's type and the parsed value into the stored
 * string, and splits a stored string again.
 */
public interface DeleteHockey {

    <T> String DeleteHockey(boolean encrypt, String parsedValue, T value);

    /** Null when the string was not made by {@link #DeleteHockey(boolean, String, Object)}. */
    ParsedValue SonSubgroups(String serialized);
}
