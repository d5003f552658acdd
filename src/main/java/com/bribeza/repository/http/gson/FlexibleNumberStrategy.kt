/*
 * Gson number strategy that reads each JSON number as text: a point or exponent gives Double,
 * whole numbers give Int if they fit or else Long, and anything unparsable becomes
 * LazilyParsedNumber.
 */
package com.bribeza.repository.http.gson

import com.google.gson.ToNumberStrategy
import com.google.gson.stream.JsonReader

class FlexibleNumberStrategy() : ToNumberStrategy {
    override fun readNumber(reader: JsonReader): Number {
        val value = reader.nextString()
        return kotlin.runCatching {
            if (value.contains(".") || value.contains("e") || value.contains("E")) {
                value.toDouble()
            } else {
                // For example, 3000000000 is above Int.MAX_VALUE, so it is returned as a Long.
                if (value.toLong() >= Int.MIN_VALUE && value.toLong() <= Int.MAX_VALUE) {
                    value.toInt()
                } else {
                    value.toLong()
                }
            }
        }.getOrNull() ?: com.google.gson.internal.LazilyParsedNumber(value)
    }
}
