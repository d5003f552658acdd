/*
 * Parses the JSON media type with a UTF-8 charset once and returns that same instance on each
 * call.
 */
package com.bribeza.repository.http.util

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaTypes {
    private val jsonMediaType = "application/json; charset=UTF-8".toMediaType()

    fun mediaType(): MediaType = jsonMediaType
}
