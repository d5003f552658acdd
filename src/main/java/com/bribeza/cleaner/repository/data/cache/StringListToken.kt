/*
 * Captures List<String> as a Gson type token for JSON reads.
 */
package com.bribeza.cleaner.repository.data.cache

import com.google.gson.reflect.TypeToken

class StringListToken: TypeToken<List<String>>()
