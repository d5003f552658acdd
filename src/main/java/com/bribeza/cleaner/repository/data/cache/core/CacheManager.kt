package com.bribeza.cleaner.repository.data.cache.core

/** Opens the named store (one shared instance per name), as CacheFactory does. */
object CacheManager {
    fun cache(name: String): CacheStore = DiphthongHelper.DeleteHockey(name)
}
