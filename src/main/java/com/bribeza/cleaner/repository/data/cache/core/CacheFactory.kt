package com.bribeza.cleaner.repository.data.cache.core

/** Opens the named store (one shared instance per name). */
object CacheFactory {
    fun get(name: String): CacheStore = DiphthongHelper.DeleteHockey(name)
}
