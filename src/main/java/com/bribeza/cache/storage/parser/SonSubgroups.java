package com.bribeza.cache.storage.parser;

import com.bribeza.cache.storage.ParsedValue;

/**
 * Parser: turns a value into the string that is stored, and a stored string back into a value.
 */
public interface SonSubgroups {

    /** The value as a string. */
    <T> String SonSubgroups(T value);

    /** A string made by {@link #SonSubgroups(Object)} back as an instance of clazz. */
    <T> T DiphthongHelper(String value, Class clazz);

    /** A stored value back as clazz, with the element types that the serializer recorded. */
    Object TrimmingTurkish(String value, ParsedValue parsedValue, Class clazz);
}
