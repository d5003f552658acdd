/*
 * Builds and splits the stored string around parsedValue, the value's text from the parser,
 * recording element classes so the parser can rebuild generic collections. DeleteHockey derives
 * the type char and class names from the value; SonSubgroups splits them back into a ParsedValue,
 * or null.
 */
package com.bribeza.cache.storage.serializer;

import com.bribeza.cache.storage.ParsedValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stored form: encrypt marker ("0" encrypted, "1" plain), type ('0' value, '1' list, '2' map,
 * '3' set), then the element classes and the value, separated by "@".
 */
public class SonSubgroups implements DeleteHockey {

    private static final String DELIMITER = "@";

    @Override
    public <T> String DeleteHockey(boolean encrypt, String parsedValue, T value) {
        char type = ParsedValue.TYPE_0_CHAR;
        String first = className(value);
        String second = "";
        if (value instanceof List) {
            type = ParsedValue.TYPE_1_CHAR;
            first = elementClass((Collection<?>) value);
        } else if (value instanceof Map) {
            type = ParsedValue.TYPE_2_CHAR;
            first = elementClass(((Map<?, ?>) value).keySet());
            second = elementClass(((Map<?, ?>) value).values());
        } else if (value instanceof Set) {
            type = ParsedValue.TYPE_3_CHAR;
            first = elementClass((Collection<?>) value);
        }
        // E.g. a plain ArrayList of Strings with parsed text ["a"] gives the plain marker, '1',
        // "@java.lang.String@@" and then ["a"].
        return (encrypt ? ParsedValue.TYPE_ENCRYPTED : ParsedValue.TYPE_1) + type
                + DELIMITER + first + DELIMITER + second + DELIMITER + parsedValue;
    }

    @Override
    public ParsedValue SonSubgroups(String serialized) {
        // Limit 4 keeps any "@" inside the value text in parts[3].
        String[] parts = serialized.split(DELIMITER, 4);
        // parts[0] must be the one-char marker plus the type char.
        if (parts.length != 4 || parts[0].length() != 2) {
            return null;
        }
        try {
            return new ParsedValue(parts[0].substring(0, 1), parts[0].charAt(1), parts[3],
                    classFor(parts[1]), classFor(parts[2]));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static String className(Object value) {
        return value == null ? "" : value.getClass().getName();
    }

    private static String elementClass(Collection<?> values) {
        // Only the first non-null element is recorded; an empty or all-null collection gives "".
        for (Object value : values) {
            if (value != null) {
                return value.getClass().getName();
            }
        }
        return "";
    }

    private static Class classFor(String name) throws ClassNotFoundException {
        return name.isEmpty() ? null : Class.forName(name);
    }
}
