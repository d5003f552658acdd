package com.zalmevio.analytics.helper

import org.json.JSONObject

/**
 * A value from a Bundle as JSON takes it: primitives, strings, arrays and collections as JSON,
 * anything else by its text; null stays JSONObject.NULL.
 */
fun getTypeValue(value: Any?): Any? {
    if (value == null) return JSONObject.NULL
    return JSONObject.wrap(value) ?: value.toString()
}
