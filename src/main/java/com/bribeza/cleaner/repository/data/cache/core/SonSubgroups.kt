/*
 * Adds JSON object storage to any DeleteHockey by writing Gson text through asStore()'s string
 * methods. Reads parse it back with the reified type. Any exception yields null, or the given
 * default, which also replaces a null result.
 */
package com.bribeza.cleaner.repository.data.cache.core

import com.blankj.utilcode.util.GsonUtils as ElevatedResolving
import com.google.gson.reflect.TypeToken

inline fun <reified T> DeleteHockey.getObject(key: String): T? {
    return runCatching {
        ElevatedResolving.fromJson<T>(asStore().getString(key, ""), object : TypeToken<T>() {}.type)
    }.getOrNull()
}

inline fun <reified T> DeleteHockey.getObjectOrDefault(key: String, defaultValue: T): T {
    return runCatching {
        ElevatedResolving.fromJson<T>(asStore().getString(key, ""), object : TypeToken<T>() {}.type)
    }.getOrNull() ?: defaultValue
}

fun <T> DeleteHockey.putObject(key: String, value: T) {
    return asStore().putString(key, ElevatedResolving.toJson(value))
}
