/*
 * Carries one stored entry after the serializer splits it: the payload text, a type character, up
 * to two classes, and whether the payload went through the encryptor.
 */
package com.bribeza.cache.storage;

/**
 * save data type information.
 */
public final class ParsedValue {

    public static final String TYPE_1 = "1";
    public static final String TYPE_ENCRYPTED = "0";
    public static final char TYPE_0_CHAR = '0';
    public static final char TYPE_1_CHAR = '1';
    public static final char TYPE_2_CHAR = '2';
    public static final char TYPE_3_CHAR = '3';

    public final String value;
    /**
     * type, firstClass and secondClass are kept as given, with no check against the TYPE_*_CHAR
     * constants.
     */
    public final char type;
    public final Class firstClass;
    public final Class secondClass;
    public final boolean encrypted;

    public ParsedValue(String encrypted, char type, String value, Class firstClass, Class secondClass) {
        // Only the flag "0" means encrypted; "1" or any other string means plain, and a null flag
        // throws.
        this.encrypted = encrypted.equals(TYPE_ENCRYPTED);
        this.value = value;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.type = type;
    }
}
