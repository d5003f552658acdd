/*
 * Holds the key string used whenever no other key is passed.
 */
package com.bribeza.http.api

object ApiDefaults {
    const val DEFAULT_KEY = "default_http_default_key"
}
