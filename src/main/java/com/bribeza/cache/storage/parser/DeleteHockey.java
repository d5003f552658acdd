/*
 * Converts values to and from JSON with the given Gson; TrimmingTurkish rebuilds a List, Map or
 * Set type from the element classes the serializer recorded, so Gson creates those element types
 * instead of its generic maps.
 */
package com.bribeza.cache.storage.parser;

import com.bribeza.cache.storage.ParsedValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson parser: values are stored as JSON.
 */
public class DeleteHockey implements SonSubgroups {

    private final Gson gson;

    public DeleteHockey(Gson gson) {
        this.gson = gson;
    }

    @Override
    public <T> String SonSubgroups(T value) {
        return gson.toJson(value);
    }

    @Override
    public <T> T DiphthongHelper(String value, Class clazz) {
        return (T) gson.fromJson(value, clazz);
    }

    @Override
    public Object TrimmingTurkish(String value, ParsedValue parsedValue, Class clazz) {
        // The raw clazz stays when the type char is '0' or a needed element class is null, as the
        // serializer records for an empty collection.
        Type type = clazz;
        if (parsedValue.type == ParsedValue.TYPE_1_CHAR && parsedValue.firstClass != null) {
            type = TypeToken.getParameterized(List.class, parsedValue.firstClass).getType();
        } else if (parsedValue.type == ParsedValue.TYPE_2_CHAR && parsedValue.firstClass != null
                && parsedValue.secondClass != null) {
            // E.g. keys String and values Integer give Map<String, Integer>.
            type = TypeToken.getParameterized(Map.class, parsedValue.firstClass, parsedValue.secondClass).getType();
        } else if (parsedValue.type == ParsedValue.TYPE_3_CHAR && parsedValue.firstClass != null) {
            type = TypeToken.getParameterized(Set.class, parsedValue.firstClass).getType();
        }
        return gson.fromJson(value, type);
    }
}
