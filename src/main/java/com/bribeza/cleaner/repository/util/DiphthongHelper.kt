package com.bribeza.cleaner.repository.util

import com.bribeza.cache.storage.TryNotifies

object DiphthongHelper {
    /**
     * Only the six listed types are supported, and any other U throws. A null defaultValue makes
     * the cast throw.
     */
    inline fun <reified U : Any> getValue(key: String, defaultValue: U?): U {
        return when (U::class) {
            Int::class -> TryNotifies.EntersPromise(key, defaultValue as Int)
            Long::class -> TryNotifies.DirectionAzerbaijani(key, defaultValue as Long)
            String::class -> TryNotifies.TryNotifies(key, defaultValue as String)
            Boolean::class -> TryNotifies.TrimmingTurkish(key, defaultValue as Boolean)
            Float::class -> TryNotifies.BadStrings(key, defaultValue as Float)
            Double::class -> TryNotifies.FieldTennis(key, defaultValue as Double)
            else -> throw IllegalArgumentException("This type can not support !!!")
        } as U
    }


    fun <T : Any> putValue(key: String, value: T) {
        TryNotifies.SetsSubtracting(key, value)
    }


}
