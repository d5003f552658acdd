/*
 * Reads typed values from StorageManager by string key and writes any value back through putPlain.
 */
package com.bribeza.cleaner.repository.util

import com.bribeza.cache.storage.StorageManager as TryNotifies

object DiphthongHelper {
    inline fun <reified U : Any> getValue(key: String, defaultValue: U?): U {
        // Dispatch uses the reified type. A supported type needs a non-null default, because a
        // null defaultValue fails the cast in every branch. An unsupported type, such as List,
        // throws IllegalArgumentException.
        return when (U::class) {
            Int::class -> TryNotifies.getInt(key, defaultValue as Int)
            Long::class -> TryNotifies.getLong(key, defaultValue as Long)
            String::class -> TryNotifies.getString(key, defaultValue as String)
            Boolean::class -> TryNotifies.getBoolean(key, defaultValue as Boolean)
            Float::class -> TryNotifies.getFloat(key, defaultValue as Float)
            Double::class -> TryNotifies.getDouble(key, defaultValue as Double)
            else -> throw IllegalArgumentException("This type can not support !!!")
        } as U
    }


    fun <T : Any> putValue(key: String, value: T) {
        // No type check is made here, so the value is passed to putPlain exactly as given.
        TryNotifies.putPlain(key, value)
    }


}
