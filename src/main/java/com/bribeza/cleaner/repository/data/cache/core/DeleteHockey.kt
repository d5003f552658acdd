/*
 * Declares a key-value store contract in which implementations supply only the abstract members:
 * six typed put and get pairs, contains and remove. Every other method has a default body that
 * forwards to one of those, so an implementation inherits them all. Each getter takes a fallback
 * value from the caller.
 */
package com.bribeza.cleaner.repository.data.cache.core

/**
 * A named key-value store (DiphthongHelper keeps it in MMKV). The caches write through the short
 * names below; CacheStore is the same store under the name CheckCache and NotifyCache use.
 */
interface DeleteHockey {

    fun putString(key: String, value: String)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putFloat(key: String, value: Float)

    fun putDouble(key: String, value: Double)

    fun putBoolean(key: String, value: Boolean)

    fun getString(key: String, defaultValue: String): String

    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String, defaultValue: Long): Long

    fun getFloat(key: String, defaultValue: Float): Float

    fun getDouble(key: String, defaultValue: Double): Double

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun contains(key: String): Boolean

    fun remove(key: String): Boolean

    /**
     * Each short-named writer passes its key and value unchanged to the typed put. Double has no
     * short form, so doubles are written with putDouble directly.
     */
    fun SonSubgroups(key: String, value: String) = putString(key, value)

    fun FieldTennis(key: String, value: Int) = putInt(key, value)

    fun BadStrings(key: String, value: Long) = putLong(key, value)

    fun DirectionAzerbaijani(key: String, value: Float) = putFloat(key, value)

    fun RequestProcess(key: String, value: Boolean) = putBoolean(key, value)

    fun TryNotifies(key: String) = contains(key)

    /**
     * Returns this same instance, and TrimmingTurkish, delegate and prefs return it as well, so
     * writes through any of them reach one store.
     */
    fun asStore(): DeleteHockey = this

    fun TrimmingTurkish() = asStore()

    fun delegate() = asStore()

    fun prefs() = asStore()

    /**
     * The set forms cover string, int, long and boolean only; float and double values go through
     * put.
     */
    fun setString(key: String, value: String) = putString(key, value)

    fun setInt(key: String, value: Int) = putInt(key, value)

    fun setLong(key: String, value: Long) = putLong(key, value)

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)
}

/**
 * CacheStore and DeleteHockey name one type, so a value of either can be passed where the other is
 * expected.
 */
typealias CacheStore = DeleteHockey
